/*
 * Wraps the card_recycler layout, a CardView root containing one RecyclerView. inflate creates the
 * tree and hands it to bind, which finds the recycler by id and constructs the holder. The
 * recycler is stored twice, under recycler and rv, both set from the same lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

public final class CardRecyclerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recycler;

  /** Same view as recycler. */
  @NonNull
  public final RecyclerView rv;

  public CardRecyclerBinding(@NonNull CardView rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.rv = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; without a parent the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRecyclerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the card itself. parent, when given, only
    // contributes layout params until addView attaches the card; that call needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.card_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views of card_recycler by id, in constructor order; the first missing one
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static CardRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the block can exit early only with id equal to R.id.recycler,
    // and that is the only id the exception can name.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new CardRecyclerBinding((CardView) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
