/*
 * Collects a ConstraintLayout root, a MaterialButton, a RecyclerView, a Toolbar and a
 * FaceAuthStepView. The content field is itself a ScrollContentBinding rather than a view, so its
 * NestedScrollView is reached through content.root or content.getRoot(), not through a field here.
 * actionButton is set from the same argument as button, so neither can point elsewhere on its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.meldano.xianshangkao.ui.cus.FaceAuthStepView;

public final class FaceAuthBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ScrollContentBinding content;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FaceAuthStepView stepView;

    /** Same view as button. */
    @NonNull
    public final MaterialButton actionButton;

    public FaceAuthBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button,
                           @NonNull ScrollContentBinding content, @NonNull RecyclerView list,
                           @NonNull Toolbar toolbar, @NonNull FaceAuthStepView stepView) {
        this.root = root;
        this.button = button;
        this.content = content;
        this.list = list;
        this.toolbar = toolbar;
        this.stepView = stepView;
        this.actionButton = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
