/*
 * Items expose an enum whose ordinal EnumAdapter uses as the view type.
 */
package app.ui

/**
 * [Adapter.getItemViewType] 规则指定接口
 */
interface ItemViewTyped {
    val itemViewType: Enum<*>
}
