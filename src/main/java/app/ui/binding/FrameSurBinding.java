/*
 * Wraps the frame_sur layout: a FrameLayout root holding a single SurLy view. inflate builds the
 * tree and hands it to bind. bind finds that view under the id sur_view and builds the holder, or
 * throws when it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.sur.SurLy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FrameSurBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SurLy surView;

  public FrameSurBinding(@NonNull FrameLayout rootView, @NonNull SurLy surView) {
    this.rootView = rootView;
    this.surView = surView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameSurBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameSurBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the frame root so that bind can cast it. The optional parent
    // provides layout params and is attached to explicitly below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.frame_sur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views of frame_sur by id, in constructor order; the first missing one
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static FrameSurBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure always names R.id.sur_view. A view under that id
      // that is not a SurLy throws ClassCastException at the assignment instead.
      id = R.id.sur_view;
      SurLy surView = rootView.findViewById(id);
      if (surView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FrameSurBinding((FrameLayout) rootView, surView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
