package app.ui

class DiffCallback(val source: ItemAdapter) : l0.t.c.j.b() {

    /**
     * Every pair of positions returns false here and in b.
     */
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

    override fun c(oldItemPosition: Int, newItemPosition: Int): Any? {
        return null
    }

    /**
     * Sizes come from the adapter's oldItems and newItems lists.
     */
    override fun d(): Int {
        return source.oldItems.size
    }

    override fun e(): Int {
        return source.newItems.size
    }
}
