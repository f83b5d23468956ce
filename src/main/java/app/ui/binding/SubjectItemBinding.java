/*
 * Plain holder for the many views of a subject card, with no inflate or bind of its own. The
 * caller finds every view and hands it in, and later code fills the card through the public
 * fields. The constructor only stores its arguments, so each field is exactly the object passed at
 * that position.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.ui.cus.AudioView;
import com.meldano.xianshangkao.ui.cus.JzvdStdAutoOrizental;

/**
 * The views of one exam subject card (item_subject); SubjectDelegate looks them up and passes
 * them in constructor order.
 */
public final class SubjectItemBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final JzvdStdAutoOrizental video;

    @NonNull
    public final CardView imageCard;

    @NonNull
    public final CardView pickerCard;

    @NonNull
    public final CardView infoCard;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView numberText;

    @NonNull
    public final AppCompatTextView pickerTitle;

    @NonNull
    public final AppCompatTextView fieldTitle;

    @NonNull
    public final AppCompatTextView score;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AudioView audio;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView imageInCard;

    /**
     * Several parameters share a type: four CardViews, six AppCompatTextViews and two
     * AppCompatImageViews. Swapping two of them still compiles but fills the wrong fields, so the
     * caller's argument order must match this list exactly.
     */
    public SubjectItemBinding(@NonNull CardView root, @NonNull JzvdStdAutoOrizental video,
                              @NonNull CardView imageCard, @NonNull CardView pickerCard,
                              @NonNull CardView infoCard, @NonNull RecyclerView recyclerView,
                              @NonNull AppCompatTextView numberText,
                              @NonNull AppCompatTextView pickerTitle,
                              @NonNull AppCompatTextView fieldTitle, @NonNull AppCompatTextView score,
                              @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
                              @NonNull AudioView audio, @NonNull AppCompatImageView image,
                              @NonNull AppCompatImageView imageInCard) {
        this.root = root;
        this.video = video;
        this.imageCard = imageCard;
        this.pickerCard = pickerCard;
        this.infoCard = infoCard;
        this.recyclerView = recyclerView;
        this.numberText = numberText;
        this.pickerTitle = pickerTitle;
        this.fieldTitle = fieldTitle;
        this.score = score;
        this.subtitle = subtitle;
        this.title = title;
        this.audio = audio;
        this.image = image;
        this.imageInCard = imageInCard;
    }

    /**
     * Returns root, the first argument, not imageCard, pickerCard or infoCard.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
