package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Two CardViews appear here: rootView, returned by getRoot, and the inner card; swapping them in
 * the constructor compiles but changes the root.
 */
public final class CardImageCardTextBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView text;

  public CardImageCardTextBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView image, @NonNull CardView card,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.card = card;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
