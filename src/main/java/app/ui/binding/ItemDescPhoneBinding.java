/*
 * Direct handles to one row's views, built by a caller that has already located them. Nothing here
 * inflates or looks anything up. Callers write the image and both texts through the fields, and
 * reach the whole row through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ConstraintLayout root with one image plus a title and a subtitle text, all final and non-null
 * once built.
 */
public final class ItemDescPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * titleText and subtitleText share a type, so the compiler does not check their argument order.
   */
  public ItemDescPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * ViewBinding entry point; the ConstraintLayout root is the view that goes into a parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
