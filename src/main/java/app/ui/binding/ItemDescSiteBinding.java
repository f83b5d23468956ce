/*
 * Holds the views of one description row, handed in by code that found them elsewhere. After
 * construction, callers fill the image, title and subtitle directly, with no further lookups. The
 * row as a unit is the ConstraintLayout that getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ConstraintLayout root with an image, a title and a subtitle; references are final and set only
 * in the constructor.
 */
public final class ItemDescSiteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Both text arguments have the same type, so only their position decides which field each fills.
   */
  public ItemDescSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Always the constructor's rootView, so attaching this returns the image and texts together.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
