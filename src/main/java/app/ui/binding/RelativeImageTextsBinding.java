/*
 * Wraps the relative_image_texts layout: a RelativeLayout root with an image, a ConstraintLayout,
 * title and subtitle text views, and a view with the id divider. inflate builds the tree and
 * passes it to bind. bind resolves those five ids in order and throws at the first missing one, so
 * the constructor runs only when every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

public final class RelativeImageTextsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public RelativeImageTextsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeImageTextsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeImageTextsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the RelativeLayout root instead of parent, which bind casts. The
    // explicit addView then attaches it, and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.relative_image_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views of relative_image_texts by id, in constructor order; the first missing one
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static RelativeImageTextsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the throw after a break names the view that was not
    // found. For example, if image, container and title_text exist but subtitle_text does not, the
    // message names R.id.subtitle_text and divider is never looked up.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.title_text;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }
      // divider is typed as plain View, so any view with that id satisfies the check; only its
      // absence makes bind throw.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new RelativeImageTextsBinding((RelativeLayout) rootView, image, container, titleText,
          subtitleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
