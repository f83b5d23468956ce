/*
 * Holder built by a caller that already has the card and its list, so nothing here inflates or
 * looks up views. The list's adapter and layout manager are left to that caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * CardView root with one RecyclerView, both fixed at construction; getRoot returns the card rather
 * than the list.
 */
public final class StatSchoolHeadBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recycler;

  public StatSchoolHeadBinding(@NonNull CardView rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
