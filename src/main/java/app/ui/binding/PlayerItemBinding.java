/*
 * Groups the views of a player row under a plain View root: an AppCompatImageView icon, a
 * JzvdStdMp3 player, a SeekBar and an AppCompatTextView time. The constructor keeps the given
 * references and looks nothing up, so the caller must find each view first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.util.JzvdStdMp3;

public final class PlayerItemBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final JzvdStdMp3 player;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final AppCompatTextView time;

    public PlayerItemBinding(@NonNull View root, @NonNull AppCompatImageView icon,
                             @NonNull JzvdStdMp3 player, @NonNull ProgressBar bottomProgress,
                             @NonNull SeekBar seekBar, @NonNull AppCompatTextView time) {
        this.root = root;
        this.icon = icon;
        this.player = player;
        this.seekBar = seekBar;
        this.time = time;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
