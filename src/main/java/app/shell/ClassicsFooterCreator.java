/*
 * Supplies SmartRefreshLayout with its default load-more footer through one shared instance.
 */
package app.shell;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * 默认的上拉加载尾
 */
public final class ClassicsFooterCreator implements DefaultRefreshFooterCreator {
    /**
     * One shared instance is enough; the class holds no state of its own.
     */
    public static final ClassicsFooterCreator INSTANCE = new ClassicsFooterCreator();

    /**
     * Builds a new ClassicsFooter on each call and ignores layout, so every refresh layout gets
     * its own footer view; one view can't sit in two parents.
     */
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context);
    }
}
