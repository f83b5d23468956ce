package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import app.network.StateColorListBuilder;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.FaceAuthStepView;

/**
 * Builds the circle for one step state of FaceAuthStepView; all kinds share size and stroke width
 * and differ only in stroke and fill colours.
 */
public final class FaceAuthStepDrawable extends n0.t.c.k implements n0.t.b.a {
    public final int kind;
    public final Object owner;
    public final Object context;

    public FaceAuthStepDrawable(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.owner = obj;
        this.context = obj2;
    }

    @Override
    public final GradientDrawable invoke() {
        int i = this.kind;
        if (i == 0) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            FaceAuthStepView faceAuthStepView = (FaceAuthStepView) this.owner;
            Context context = (Context) this.context;
            // Shape 1 is GradientDrawable.OVAL; with equal width and height from getD20Of this
            // gives a circle.
            gradientDrawable.setShape(1);
            gradientDrawable.setSize(FaceAuthStepView.getD20Of(faceAuthStepView), FaceAuthStepView.getD20Of(faceAuthStepView));
            // Stroke colour 0 is fully transparent, so this state shows no ring while keeping the
            // same stroke width as the others.
            gradientDrawable.setStroke(FaceAuthStepView.getD10Of(faceAuthStepView), new StateColorListBuilder(0, null, 2).toColorStateList());
            gradientDrawable.setColor(new StateColorListBuilder(l0.i.c.a.b(context, 2131034171), null, 2).toColorStateList());
            return gradientDrawable;
        } else if (i == 1) {
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            FaceAuthStepView faceAuthStepView2 = (FaceAuthStepView) this.owner;
            Context context2 = (Context) this.context;
            gradientDrawable2.setShape(1);
            gradientDrawable2.setSize(FaceAuthStepView.getD20Of(faceAuthStepView2), FaceAuthStepView.getD20Of(faceAuthStepView2));
            // The visible gray ring is what sets this state apart from kinds 0 and 2.
            gradientDrawable2.setStroke(FaceAuthStepView.getD10Of(faceAuthStepView2), l0.i.c.a.b(context2, R.color.gray_main30));
            gradientDrawable2.setColor(new StateColorListBuilder(l0.i.c.a.b(context2, R.color.main), null, 2).toColorStateList());
            return gradientDrawable2;
        } else if (i == 2) {
            GradientDrawable gradientDrawable3 = new GradientDrawable();
            FaceAuthStepView faceAuthStepView3 = (FaceAuthStepView) this.owner;
            Context context3 = (Context) this.context;
            gradientDrawable3.setShape(1);
            gradientDrawable3.setSize(FaceAuthStepView.getD20Of(faceAuthStepView3), FaceAuthStepView.getD20Of(faceAuthStepView3));
            // Transparent ring over the main-colour fill; any kind above 2 throws
            // NullPointerException.
            gradientDrawable3.setStroke(FaceAuthStepView.getD10Of(faceAuthStepView3), 0);
            gradientDrawable3.setColor(new StateColorListBuilder(l0.i.c.a.b(context3, R.color.main), null, 2).toColorStateList());
            return gradientDrawable3;
        } else {
            throw null;
        }
    }
}
