package app.ui.listener.popup

import android.text.InputFilter

// 截取前10位
class NameLengthFilter : InputFilter.LengthFilter(10)
