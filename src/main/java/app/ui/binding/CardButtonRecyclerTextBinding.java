/*
 * Holds typed references to a CardView root and its button, recycler and text views, all passed in
 * through the constructor. It offers no way to inflate the views or look them up by id, so a
 * caller must supply every one. getRoot returns the card, so the holder can be used wherever a
 * ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class CardButtonRecyclerTextBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView text;

  public CardButtonRecyclerTextBinding(@NonNull CardView rootView,
      @NonNull MaterialButton button, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.recycler = recycler;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
