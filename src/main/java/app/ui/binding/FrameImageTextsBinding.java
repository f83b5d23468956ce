/*
 * Holds a FrameLayout root with an AppCompatImageView, two nested FrameLayouts and two text views,
 * each passed to the constructor by the caller. There is no inflate or bind here, so nothing is
 * looked up by id. The fields are final and stay bound to those views, and getRoot returns the
 * outer FrameLayout rather than either nested frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FrameImageTextsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  public FrameImageTextsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView image,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.image = image;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
