package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * CardView root with a MaterialButton and a RecyclerView; the references are final, so
 * re-inflating the layout needs a new binding.
 */
public final class CardButtonRecyclerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recycler;

  public CardButtonRecyclerBinding(@NonNull CardView rootView, @NonNull MaterialButton button,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.button = button;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
