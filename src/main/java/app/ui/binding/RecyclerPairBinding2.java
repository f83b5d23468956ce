/*
 * Wraps the recycler_pair2 layout, whose root is itself a RecyclerView. inflate creates that view,
 * attaches it to a parent when asked, and hands it to bind. bind stores the view as both rootView
 * and recycler without any id lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

public final class RecyclerPairBinding2 implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  public RecyclerPairBinding2(@NonNull RecyclerView rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPairBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPairBinding2 inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RecyclerView rather than parent. addView then
    // attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_pair2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both fields receive the same object, the root itself. The only failure is a ClassCastException
   * when the root is not a RecyclerView.
   */
  @NonNull
  public static RecyclerPairBinding2 bind(@NonNull View rootView) {
    // The root view is the only view here, so nothing can be missing.
    return new RecyclerPairBinding2((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
