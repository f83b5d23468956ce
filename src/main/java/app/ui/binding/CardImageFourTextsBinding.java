/*
 * Builds a holder for the lay_card_image_four_texts layout: a CardView root with a
 * ShapeableImageView and four text views. There is a single inflate method, which creates the
 * tree, attaches it if asked, and then performs the id lookups itself rather than delegating to a
 * separate bind step. A tree that is already inflated therefore has to be wrapped through the
 * public constructor instead. The holder is returned only when all five children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.meldano.xianshangkao.R;

public final class CardImageFourTextsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  public CardImageFourTextsBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView fourthText) {
    this.rootView = rootView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageFourTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that rootView is the layout's root rather than parent; layout
    // params still come from parent. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View rootView = inflater.inflate(R.layout.lay_card_image_four_texts, parent, false);
    // Attaching happens before the lookups, so when a child is missing the exception is thrown
    // after rootView has already been added to parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Lookups run in field order: image, first_text, second_text, third_text, fourth_text. Each
    // one sets id first, so a break leaves id on the failing lookup. For example, if image,
    // first_text and second_text are found but third_text is not, the message names
    // R.id.third_text.
    missingId: {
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

      id = R.id.fourth_text;
      AppCompatTextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; a root that is not a CardView makes
      // the cast throw ClassCastException.
      return new CardImageFourTextsBinding((CardView) rootView, image, firstText, secondText,
          thirdText, fourthText);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
