package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.ui.cus.JzvdStdAutoOrizental;

/**
 * Holds an image, a JzvdStdAutoOrizental player and two texts in a CardView root. getRoot returns
 * root, the outer CardView, never the card argument.
 */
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
}
