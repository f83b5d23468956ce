/*
 * Holds a current list and item comparators, and builds DiffUtil callbacks that report the new
 * list at most once per callback. DiffCallback calls dataDiffListener with newList as soon as the
 * sizes differ or any comparator returns false. A null comparator result counts as equal.
 * ListDiffHandler fits that listener type: it forwards the list to listener and then sets
 * currentList.
 */
package app.network

import androidx.recyclerview.widget.DiffUtil

/**
 * 列表数据的差异比较器
 */
class ListDiffer<B>(
    val areItemsTheSame: (B?, B?) -> Boolean?,
    val areContentsTheSame: (B?, B?) -> Boolean? = { _, _ -> true },
    val changePayloadProvider: (B?, B?) -> Any? = { _, _ -> null }
) {
    var currentList: List<B>? = null

    var listener: ((ListDiffer<B>, List<B>?) -> Unit)? = null

    class DiffCallback<B>(
        private val oldList: List<B>?,
        private val newList: List<B>?,
        private val dataDiffListener: (List<B>?) -> Unit,
        private val areItemsTheSame: (B?, B?) -> Boolean?,
        private val areContentsTheSame: (B?, B?) -> Boolean?,
        private val changePayload: ((B?, B?) -> Any?)?
    ) : DiffUtil.Callback() {
        /**
         * Cleared after the first report, so each DiffCallback instance calls the listener at most
         * once.
         */
        private var notifyPending = true

        /**
         * A size change alone proves the lists differ, so the report fires during construction,
         * before DiffUtil asks anything.
         */
        init {
            if (getOldListSize() != getNewListSize()) {
                notifyListenerOnce()
            }
        }

        override fun getOldListSize() = oldList?.size ?: 0

        override fun getNewListSize() = newList?.size ?: 0

        /**
         * A null answer becomes true, and only an explicit false triggers the report.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areItemsTheSame.invoke(oldList?.get(oldItemPosition), newList?.get(newItemPosition)).also {
                if (it == false) {
                    notifyListenerOnce()
                }
            } ?: true
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areContentsTheSame.invoke(oldList?.get(oldItemPosition), newList?.get(newItemPosition)).also {
                if (it == false) {
                    notifyListenerOnce()
                }
            } ?: true
        }

        /**
         * With no provider, the result is null and no payload is given.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return changePayload?.invoke(oldList?.get(oldItemPosition), newList?.get(newItemPosition))
        }

        // 首次比较后，后面都是不需要管的
        // 如果其中一个条目被认为不同，就是说不同
        private fun notifyListenerOnce() {
            if (notifyPending) {
                dataDiffListener.invoke(newList)
                notifyPending = false
            }
        }
    }
}
