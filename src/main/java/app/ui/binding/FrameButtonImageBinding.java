package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * FrameLayout root with a MaterialButton, a plain ImageView, an AppCompatImageView and two texts;
 * imageView holds the plain ImageView, image the AppCompat one.
 */
public final class FrameButtonImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Swapping the two image arguments fails to compile because their types differ, but the two
   * texts have no such guard.
   */
  public FrameButtonImageBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull ImageView imageView, @NonNull AppCompatImageView image,
      @NonNull FrameLayout imageView3, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
