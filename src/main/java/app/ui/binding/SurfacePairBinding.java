/*
 * Holds two SurLy references, root and content, as given to the constructor; getRoot returns root,
 * so content is reached only through its field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.ui.cus.sur.SurLy;

public final class SurfacePairBinding implements ViewBinding {
    @NonNull
    public final SurLy root;

    @NonNull
    public final SurLy content;

    public SurfacePairBinding(@NonNull SurLy root, @NonNull SurLy content) {
        this.root = root;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
