/*
 * Wraps the card_recycler_pair layout: a CardView root with a single RecyclerView inside. Creation
 * goes through inflate, which optionally adds the new root to a parent and then calls bind. bind
 * resolves the recycler by id and builds the holder, exposing that same RecyclerView through both
 * recycler and rv.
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

public final class CardRecyclerPairBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recycler;

  /** Same view as recycler. */
  @NonNull
  public final RecyclerView rv;

  public CardRecyclerPairBinding(@NonNull CardView rootView, @NonNull RecyclerView recycler) {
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
  public static CardRecyclerPairBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRecyclerPairBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout's root rather than parent. Attaching is done
    // afterwards with addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_recycler_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views of card_recycler_pair by id, in constructor order; the first missing one
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static CardRecyclerPairBinding bind(@NonNull View rootView) {
    int id;
    // recycler is the only lookup, so a failure always reports R.id.recycler.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast to CardView; any other root type makes this throw ClassCastException.
      return new CardRecyclerPairBinding((CardView) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
