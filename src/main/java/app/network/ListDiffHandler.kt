/*
 * Shows the owner's listener a new list before storing it as currentList.
 */
package app.network

class ListDiffHandler<B>(private val owner: ListDiffer<B>) : (List<B>?) -> Unit {
    override fun invoke(newList: List<B>?) {
        owner.listener?.invoke(owner, newList)
        owner.currentList = newList
    }
}
