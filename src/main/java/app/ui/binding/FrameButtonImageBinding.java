/*
 * Wraps the frame_button_image layout: a FrameLayout root with a MaterialButton, two image views
 * and two text views, plus one more FrameLayout that bind requires. inflate builds the tree and
 * passes it to bind, which resolves six ids in order and stops at the first that is missing, so
 * only a full set reaches the constructor. The two image fields come from distinct lookups:
 * imageView from id image_view as a plain ImageView, and image from id image as an
 * AppCompatImageView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.meldano.xianshangkao.R;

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

  @NonNull
  public static FrameButtonImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameButtonImageBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the frame root rather than parent, which bind then casts to
    // FrameLayout. The addView below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_button_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views of frame_button_image by id, in constructor order; the first missing one
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static FrameButtonImageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block reports the
    // view that was not found. If the button and image_view exist but image does not, the message
    // names R.id.image.
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      // findViewById is generic, so the FrameLayout type of this local becomes a checked cast. A
      // view with this id that is not a FrameLayout throws ClassCastException here instead of
      // taking the missing-view path.
      id = R.id.image_view3;
      FrameLayout imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }
      id = R.id.first_text;
      AppCompatTextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      AppCompatTextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view; the root itself has to be a FrameLayout
      // or the cast throws ClassCastException.
      return new FrameButtonImageBinding((FrameLayout) rootView, button, imageView, image,
          imageView3, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
