/*
 * Caps text input at 10 characters via the platform length filter.
 */
package app.ui.bind

import android.text.InputFilter

class NameLengthFilter : InputFilter.LengthFilter(10)
