package unnamed;

public final class EmptyUnitAction extends n0.t.c.k implements n0.t.b.l {
    public static final EmptyUnitAction ZERO = new EmptyUnitAction(0);
    public static final EmptyUnitAction ONE = new EmptyUnitAction(1);
    public final int kind;

    public EmptyUnitAction(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kinds cast the argument to t0.d and return with no side effects; a wrong type
        // throws ClassCastException, other kinds NullPointerException.
        int i = this.kind;
        if (i == 0) {
            n0.t.c.j.e((t0.d) obj, "$this$null");
            return n0.n.a;
        } else if (i == 1) {
            n0.t.c.j.e((t0.d) obj, "$this$null");
            return n0.n.a;
        } else {
            throw null;
        }
    }
}
