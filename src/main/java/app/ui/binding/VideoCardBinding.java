/*
 * Binds the video_card layout: a CardView root holding an ImageView, a JzvdStdAutoOrizental
 * player, an inner CardView and two TextViews. inflate builds the view tree, adds it to parent
 * only when asked, and passes the root to bind. bind looks up the five children by id in order and
 * either constructs the binding or throws NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.JzvdStdAutoOrizental;

public final class VideoCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final JzvdStdAutoOrizental player;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameter order follows bind's lookup order; titleText and subtitleText share a type, so
     * swapping them compiles but mislabels the texts.
     */
    public VideoCardBinding(@NonNull CardView root, @NonNull ImageView image,
                            @NonNull JzvdStdAutoOrizental player, @NonNull CardView card,
                            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.image = image;
        this.player = player;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VideoCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent, the card's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the card root comes back; attaching when asked needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.video_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of video_card by id, in constructor order; the first missing one
     * throws NullPointerException naming its id.
     */
    @NonNull
    public static VideoCardBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this block lands on the exception with id set to the lookup that
        // failed.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.player;
            JzvdStdAutoOrizental player = rootView.findViewById(id);
            if (player == null) {
                break missingId;
            }
            id = R.id.card;
            CardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only after all five lookups pass; the cast requires the top view to be a
            // CardView, otherwise it throws ClassCastException.
            return new VideoCardBinding((CardView) rootView, image, player, card, titleText,
                    subtitleText);
        }
        // For example, if image and player are found but card is absent, id holds card's id, so
        // the message names id/card.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
