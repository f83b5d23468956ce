/*
 * Wraps the text_pair layout, whose root is itself an AppCompatTextView. inflate creates that
 * view, attaches it to a parent on request, and hands it to bind. bind stores the same view as
 * both rootView and text without any id lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  public TextPairBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the text view rather than parent, so bind can cast it.
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.text_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No findViewById is involved, so the only way this fails is a ClassCastException when the root
   * is not an AppCompatTextView.
   */
  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // The root view is the only view here, so nothing can be missing.
    return new TextPairBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
  }
}
