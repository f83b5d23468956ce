package app.shell;

import b.p.a.b.d.d.b_2;

/**
 * 空操作的回调
 */
public final class NoOpDialogCallback implements b_2 {
    /**
     * One shared instance is enough; the class holds no state of its own.
     */
    public static final NoOpDialogCallback INSTANCE = new NoOpDialogCallback();
}
