/*
 * Wraps the linear_buttons layout: a LinearLayout root with two MaterialButtons and an inner
 * LinearLayout. inflate creates the tree and passes it to bind. bind finds first_button,
 * second_button and container by id, in that order, and builds the holder only when all three
 * exist; otherwise it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.meldano.xianshangkao.R;

public final class LinearButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final LinearLayout container;

  public LinearButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearButtonsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the LinearLayout root rather than parent, and bind relies on that for its
    // cast. Attaching happens in the addView below, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.linear_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views of linear_buttons by id, in constructor order; the first missing one
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static LinearButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the throw after this block reports the failing one.
    // With both buttons present but no container, the message names R.id.container.
    missingId: {
      id = R.id.first_button;
      MaterialButton firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.second_button;
      MaterialButton secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }
      // container is resolved by id, separately from the root, which is taken as given and cast
      // below.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new LinearButtonsBinding((LinearLayout) rootView, firstButton, secondButton,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
