/*
 * Binding adapter over cached video entries whose rows come from ExamingViewCreator.
 */
package app.exam.listener

import app.callback.VideoCacheRepository.VideoCacheEntry
import app.ui.BindingAdapter

class ExamingAdapter(
    viewCreator: ExamingViewCreator
) : BindingAdapter<VideoCacheEntry>(viewCreator)
