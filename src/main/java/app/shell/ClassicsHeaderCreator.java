/*
 * Supplies SmartRefreshLayout with its default pull-to-refresh header through one shared instance.
 */
package app.shell;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * 默认的下拉刷新头
 */
public final class ClassicsHeaderCreator implements DefaultRefreshHeaderCreator {

    /**
     * One shared instance is enough; the class holds no state of its own.
     */
    public static final ClassicsHeaderCreator INSTANCE = new ClassicsHeaderCreator();

    /**
     * Builds a new ClassicsHeader on each call and ignores layout, so every refresh layout gets
     * its own header view; one view can't sit in two parents.
     */
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }
}
