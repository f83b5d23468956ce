/*
 * Builds the circle drawables for a FaceAuthStepView, using the view for its sizes and the context
 * for its colors. Each call returns a new GradientDrawable that is a getD20-by-getD20 oval with a
 * stroke of width getD10. Kind 0 has the step_inactive fill and a transparent stroke, kind 1 has
 * the main fill with a gray_main30 ring, and kind 2 has the main fill with a transparent stroke.
 * Any other kind throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.network.StateColorListBuilder;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.FaceAuthStepView;

public final class FaceAuthStepDrawable extends kotlin.jvm.internal.Lambda<GradientDrawable> implements kotlin.jvm.functions.Function0<GradientDrawable> {
    public final int kind;
    public final Object owner;
    public final Object context;

    public FaceAuthStepDrawable(int kind, Object owner, Object context) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final GradientDrawable invoke() {
        int i = this.kind;
        if (i == 0) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            FaceAuthStepView faceAuthStepView = (FaceAuthStepView) this.owner;
            Context context = (Context) this.context;
            // With equal width and height from getD20 the oval is a circle.
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setSize(faceAuthStepView.getD20(), faceAuthStepView.getD20());
            // A transparent stroke shows no ring while keeping the same stroke width as the
            // others.
            gradientDrawable.setStroke(faceAuthStepView.getD10(), new StateColorListBuilder(Color.TRANSPARENT).toColorStateList());
            // The fill color comes from R.color.step_inactive and is wrapped into a ColorStateList
            // by StateColorListBuilder.
            gradientDrawable.setColor(new StateColorListBuilder(androidx.core.content.ContextCompat.getColor(context, R.color.step_inactive)).toColorStateList());
            return gradientDrawable;
        } else if (i == 1) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            FaceAuthStepView faceAuthStepView = (FaceAuthStepView) this.owner;
            Context context = (Context) this.context;
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setSize(faceAuthStepView.getD20(), faceAuthStepView.getD20());
            // This stroke takes a plain color int rather than a ColorStateList.
            gradientDrawable.setStroke(faceAuthStepView.getD10(), androidx.core.content.ContextCompat.getColor(context, R.color.gray_main30));
            gradientDrawable.setColor(new StateColorListBuilder(androidx.core.content.ContextCompat.getColor(context, R.color.main)).toColorStateList());
            return gradientDrawable;
        } else if (i == 2) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            FaceAuthStepView faceAuthStepView = (FaceAuthStepView) this.owner;
            Context context = (Context) this.context;
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setSize(faceAuthStepView.getD20(), faceAuthStepView.getD20());
            gradientDrawable.setStroke(faceAuthStepView.getD10(), Color.TRANSPARENT);
            gradientDrawable.setColor(new StateColorListBuilder(androidx.core.content.ContextCompat.getColor(context, R.color.main)).toColorStateList());
            return gradientDrawable;
        } else {
            // Kinds above 2 throw NullPointerException.
            throw null;
        }
    }
}
