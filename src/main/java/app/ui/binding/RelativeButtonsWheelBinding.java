/*
 * Builds a holder for the lay_relative_buttons_wheel layout: a RelativeLayout root with two
 * AppCompatButtons and a WheelViewWidget. The only entry point is an inflate that takes no parent
 * and creates the tree detached. It then looks up head_part, the two buttons and the wheel by id,
 * throwing on the first one that is absent. The holder is constructed only once all four are
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.WheelViewWidget;

public final class RelativeButtonsWheelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final WheelViewWidget wheel;

  public RelativeButtonsWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headPart, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull WheelViewWidget wheel) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeButtonsWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no parent-generated layout params and is
    // attached nowhere. Callers that add it to a container must do so themselves.
    View rootView = inflater.inflate(R.layout.lay_relative_buttons_wheel, null, false);
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view. If head_part and
    // first_button exist but second_button does not, the message names R.id.second_button.
    missingId: {
      // head_part is looked up first and must resolve to a RelativeLayout, so its absence is
      // reported ahead of any button.
      id = R.id.head_part;
      RelativeLayout headPart = rootView.findViewById(id);
      if (headPart == null) {
        break missingId;
      }

      id = R.id.first_button;
      AppCompatButton firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      AppCompatButton secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.wheel;
      WheelViewWidget wheel = rootView.findViewById(id);
      if (wheel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new RelativeButtonsWheelBinding((RelativeLayout) rootView, headPart, firstButton,
          secondButton, wheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
