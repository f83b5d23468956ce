/*
 * Wraps the constraint_buttons_text layout, whose ConstraintLayout root holds two MaterialButtons,
 * a ShapeableImageView and three text views. inflate builds the tree and hands it to bind. bind
 * looks up all six children by id in a fixed order and throws on the first one that is absent, so
 * only a complete tree reaches the constructor. The holder exposes the two buttons and the text
 * view with id text, the latter under two field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.meldano.xianshangkao.R;

public final class ConstraintButtonsTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatTextView text;

  /** Same view as text: the agreement text PopSplashAgreement fills. */
  @NonNull
  public final AppCompatTextView agreementText;

  public ConstraintButtonsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.text = text;
    this.agreementText = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintButtonsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintButtonsTextBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout root itself, which bind needs for its cast.
    // Attaching is done by the addView below, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.constraint_buttons_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views of constraint_buttons_text by id, in constructor order; the first missing one
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static ConstraintButtonsTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its findViewById, so a break out of this block leaves id on the
    // failing lookup and the throw reports its name. For example, if both buttons are found but
    // image is not, the message names R.id.image and the three text lookups are never tried.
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
      id = R.id.image;
      ShapeableImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.first_text;
      AppCompatTextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }
      // text is looked up between first_text and second_text, so a missing first_text is reported
      // before a missing text.
      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      id = R.id.second_text;
      AppCompatTextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new ConstraintButtonsTextBinding((ConstraintLayout) rootView, firstButton,
          secondButton, image, firstText, text, secondText);
    }
    // getResourceName expands the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
