/*
 * Wraps the constraint_texts_frame layout, a ConstraintLayout root holding another
 * ConstraintLayout, a FrameLayout and three text views. inflate creates the tree and hands it to
 * bind. bind looks up container, tips_container and the three texts by id, in that order, and
 * throws on the first one that is absent. The holder is constructed only when all five lookups
 * succeed, and its fields stay fixed afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

public final class ConstraintTextsFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  public ConstraintTextsFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout frame,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText) {
    this.rootView = rootView;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextsFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintTextsFrameBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent, so bind's cast works. parent
    // still shapes the root's layout params, and the explicit addView attaches the root only when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.constraint_texts_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views of constraint_texts_frame by id, in constructor order; the first missing one
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static ConstraintTextsFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break reports the right view. For example, if
    // container is found but tips_container is not, the exception names R.id.tips_container and
    // the text lookups are skipped.
    missingId: {
      id = R.id.container;
      // container is a ConstraintLayout resolved by id, whereas the root ConstraintLayout is taken
      // directly from the argument and cast below.
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      // The FrameLayout is found under the id tips_container, so that id must stay in the layout
      // for binding to succeed.
      id = R.id.tips_container;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.first_text;
      AppCompatTextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      AppCompatTextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.third_text;
      AppCompatTextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ConstraintTextsFrameBinding((ConstraintLayout) rootView, container, frame,
          firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
