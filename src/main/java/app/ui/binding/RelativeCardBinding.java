package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * RelativeLayout root with a CardView and an inner RelativeLayout; the two RelativeLayouts share a
 * type, so argument order matters.
 */
public final class RelativeCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout container;

  public RelativeCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
