/*
 * Holds a CardView root together with a LinearLayout, a FrameLayout, a ProgressBar and three text
 * views (title, subtitle and footer), all supplied by the caller through the constructor. No
 * inflating or id lookup happens here, so callers are responsible for passing views from the same
 * tree. The final fields keep each reference fixed for the life of the holder, and getRoot returns
 * the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardProgressBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  public CardProgressBinding(@NonNull CardView rootView,
      @NonNull LinearLayout linearContainer, @NonNull FrameLayout frame,
      @NonNull ProgressBar progress, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.frame = frame;
    this.progress = progress;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
