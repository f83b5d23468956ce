package app.adapter.diff;

import java.util.List;

/**
 * 接收两个同类型列表的监听器
 *
 * @param <T> 列表元素类型
 */
public interface ListPairListener<T> {

    /**
     * 同时收到两个列表时回调此方法
     *
     * @param oldList 旧的列表
     * @param newList 新的列表
     */
    void onListsChanged(List<T> oldList, List<T> newList);
}
