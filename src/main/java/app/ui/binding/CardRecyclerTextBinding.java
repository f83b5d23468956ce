/*
 * Wraps the card_recycler_text layout, a CardView root containing a RecyclerView and a text view.
 * inflate produces the view tree and passes it to bind, which finds the recycler and then the text
 * by id before building the holder. If either view is missing, no holder is built and bind throws.
 * The recycler is reachable through both recycler and rv, which the constructor sets from one
 * argument.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

public final class CardRecyclerTextBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView text;

  /** Same view as recycler. */
  @NonNull
  public final RecyclerView rv;

  public CardRecyclerTextBinding(@NonNull CardView rootView, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.text = text;
    this.rv = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself, so bind can cast it. The optional
    // parent is used for layout params and is attached explicitly below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_recycler_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views of card_recycler_text by id, in constructor order; the first missing one
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static CardRecyclerTextBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is checked before the text, so when both are missing the message names
    // R.id.recycler.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only when both views were found; the root has to be a CardView or the cast throws
      // ClassCastException.
      return new CardRecyclerTextBinding((CardView) rootView, recycler, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
