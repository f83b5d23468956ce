/*
 * Holds a RelativeLayout root with an image view, a text view and a CardView, all passed to the
 * constructor; nothing is inflated or looked up here. The field named textView holds the CardView
 * argument, while the AppCompatTextView is kept in text. getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class RelativeImageTextCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final CardView textView;

  public RelativeImageTextCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView text,
      @NonNull CardView textView) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
