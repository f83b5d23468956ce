/*
 * Pairs a ConstraintLayout root with a Banner so code that inflated the layout can reach both
 * through one object; getRoot hands back the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

public final class BannerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Banner banner;

    public BannerItemBinding(@NonNull ConstraintLayout root, @NonNull Banner banner) {
        this.root = root;
        this.banner = banner;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
