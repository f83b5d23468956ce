/*
 * Holds a ConstraintLayout root with three MaterialButtons and a text view, which callers pass
 * into the constructor; no inflation or id lookup happens here. Every stored reference is final,
 * so the holder stays bound to the views it was created with. getRoot hands back the root
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintMaterialButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final AppCompatTextView text;

  public ConstraintMaterialButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
