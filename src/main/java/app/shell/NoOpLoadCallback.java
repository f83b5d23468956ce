package app.shell;

import b.p.a.b.d.d.c;

/**
 * 空操作的回调
 */
public final class NoOpLoadCallback implements c {

    /**
     * One shared instance is enough; the class holds no state of its own.
     */
    public static final NoOpLoadCallback INSTANCE = new NoOpLoadCallback();
}
