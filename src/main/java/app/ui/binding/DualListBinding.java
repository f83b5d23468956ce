/*
 * Holds two RecyclerView references, root and list, exactly as the caller passes them. Nothing
 * checks whether they are one view, and getRoot returns root even when list differs.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    @NonNull
    public final RecyclerView list;

    /** Same view as list. */
    @NonNull
    public final RecyclerView rv;

    public DualListBinding(@NonNull RecyclerView root, @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
        this.rv = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
