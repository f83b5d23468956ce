/*
 * Computes a pixel size from the display density, rounded to the nearest whole pixel. Kind 0 gives
 * 10 dp, kind 1 gives 20 dp, and any other kind throws NullPointerException.
 */
package unnamed;

import app.network.DisplayDensity;

public final class DpSizeProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DpSizeProvider TEN_DP = new DpSizeProvider(0);
    public static final DpSizeProvider TWENTY_DP = new DpSizeProvider(1);
    public final int kind;

    public DpSizeProvider(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Integer invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            return Integer.valueOf((int) ((DisplayDensity.getDensity() * 20.0f) + 0.5f));
        }
        // For example, at density 1.75 this is 17.5 + 0.5 = 18.0, which the cast turns into 18.
        return Integer.valueOf((int) ((DisplayDensity.getDensity() * 10.0f) + 0.5f));
    }
}
