package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.meldano.xianshangkao.ui.cus.sur.SurLy;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs the FrameLayout root with its SurLy child; getRoot returns the frame, not surView.
 */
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
}
