package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * CardView root with a RecyclerView and one text view; getRoot returns the card, and all
 * references stay fixed after construction.
 */
public final class CardRecyclerTextBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView text;

  public CardRecyclerTextBinding(@NonNull CardView rootView, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
