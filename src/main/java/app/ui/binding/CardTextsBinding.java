/*
 * Wraps the card_texts layout: a CardView root with three plain TextViews. The inflate overloads
 * create the tree and forward it to bind, which looks up first_text, second_text and third_text by
 * id. bind builds the holder only when all three exist. The fields are final and typed as
 * TextView, so callers use the views without casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

public final class CardTextsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public CardTextsBinding(@NonNull CardView rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTextsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTextsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the card as the returned view, and parent, if any, supplies layout
    // params. The addView below attaches the card only when attachToParent is true, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.card_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views of card_texts by id, in constructor order; the first missing one
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static CardTextsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break carries the id of the view that was not
    // found. For instance, with first_text and second_text present but third_text absent, the
    // exception names R.id.third_text.
    missingId: {
      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException for any other root type.
      return new CardTextsBinding((CardView) rootView, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
