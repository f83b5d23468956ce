/*
 * Wraps the card_image_card_text layout: a CardView root holding an image view, a nested CardView
 * and a text view. inflate builds the tree, attaches it to a parent on request, and passes it to
 * bind. bind resolves the three children by id and builds the holder, or throws if any child is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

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

  @NonNull
  public static CardImageCardTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageCardTextBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root comes back instead of parent, while parent
    // still provides layout params. The explicit addView afterwards does the attaching and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_image_card_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views of card_image_card_text by id, in constructor order; the first missing one
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static CardImageCardTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so when a check breaks out of this block the throw
    // below reports exactly that id. With image and card present but text missing, the message
    // names R.id.text.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.card;
      // card is a CardView resolved by id, whereas rootView is the CardView taken directly from
      // the argument and cast below.
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }
      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must itself be a CardView or the
      // cast throws ClassCastException.
      return new CardImageCardTextBinding((CardView) rootView, image, card, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
