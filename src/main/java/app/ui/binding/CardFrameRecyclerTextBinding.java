/*
 * Bundles a CardView root with a FrameLayout, a RecyclerView and a text view that the caller
 * supplies to the constructor. The constructor takes the views as given, without any lookup by id.
 * The fields are final, so the set of views is fixed once the holder is built, and getRoot returns
 * the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardFrameRecyclerTextBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView text;

  public CardFrameRecyclerTextBinding(@NonNull CardView rootView, @NonNull FrameLayout frame,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.frame = frame;
    this.recycler = recycler;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
