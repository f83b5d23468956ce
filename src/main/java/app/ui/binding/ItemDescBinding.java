/*
 * View holder for a description row. Code that already has the views constructs it, and callers
 * then set the image and the two texts through the public fields. getRoot hands back the
 * ConstraintLayout, which is the view to add to a parent or a list.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ConstraintLayout root holding one image and two texts; every field is final and assigned once in
 * the constructor below.
 */
public final class ItemDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * titleText and subtitleText are bound purely by position, since both are AppCompatTextView.
   */
  public ItemDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, never one of its children.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
