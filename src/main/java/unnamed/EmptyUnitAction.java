package unnamed;

public final class EmptyUnitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyUnitAction ZERO = new EmptyUnitAction(0);
    public static final EmptyUnitAction ONE = new EmptyUnitAction(1);
    public final int kind;

    public EmptyUnitAction(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kinds cast the argument to retrofit2.Call and return with no side effects; a wrong type
        // throws ClassCastException, other kinds NullPointerException.
        int i = this.kind;
        if (i == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$null");
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$null");
            return kotlin.Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
