/*
 * Holds a CardView root with a ShapeableImageView, a ConstraintLayout and three text views, all
 * handed to the constructor; there is no inflate or lookup step. The ConstraintLayout is exposed
 * under two field names, container and content. Both always refer to the single argument passed as
 * container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardImageTextsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  /** Same view as container. */
  @NonNull
  public final ConstraintLayout content;

  public CardImageTextsBinding(@NonNull CardView rootView, @NonNull ShapeableImageView image,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    // content is not a separate constructor argument, so a caller has no way to make it differ
    // from container.
    this.content = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
