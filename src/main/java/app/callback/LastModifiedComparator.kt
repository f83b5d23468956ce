/*
 * Operands are swapped so newer files sort first; missing files report 0 and sort last.
 */
package app.callback

import java.io.File
import java.util.Comparator

/**
 * 按文件最后修改时间倒序比较
 */
class LastModifiedComparator : Comparator<File> {
    override fun compare(f1: File, f2: File): Int {
        return (f2.lastModified()).compareTo(f1.lastModified())
    }
}
