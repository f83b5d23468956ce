/*
 * Builds a ColorStateList from state-to-color pairs collected through a StateDrawableMap DSL. Each
 * pair becomes a single-state set, and the default color is appended last.
 */
package app.network

import android.content.res.ColorStateList

/**
 * 构造器
 * 用于构造ColorStateList
 * @param defaultColor Int 不匹配任何状态时的颜色
 * @property stateSets MutableList<IntArray>
 * @property colors MutableList<Int>
 */
class StateColorListBuilder @JvmOverloads constructor(defaultColor: Int, dsl: StateDrawableMap<Int>.() -> Unit = {}) {

    // stateSets and colors are parallel, so index i of one matches index i of the other.
    private val stateSets = mutableListOf<IntArray>()
    private val colors = mutableListOf<Int>()
    init {
        val states = StateDrawableMap<Int>().also(dsl)
        states.states.forEach {
            stateSets.add(intArrayOf(it.key))
            colors.add(it.value)
        }

        // 默认颜色
        stateSets.add(intArrayOf())
        // It must come last, because its empty set matches every state and ColorStateList uses the
        // first set that matches.
        colors.add(defaultColor)
    }

    /**
     * 生成ColorStateList
     * @return ColorStateList
     */
    fun toColorStateList(): ColorStateList {
        return ColorStateList(stateSets.toTypedArray(), colors.toIntArray())
    }

    // Same as toColorStateList.
    fun build(): ColorStateList = toColorStateList()

}
