package app.ui

open class PageState { // 简单的 page 状态
    var pageCount = 0
    /**
     * currentPage starts at 1, while pageCount starts at 0.
     */
    var currentPage = 1
}
