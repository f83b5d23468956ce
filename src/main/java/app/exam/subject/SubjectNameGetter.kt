/*
 * Labels each picker option by its name, with empty text for null names.
 */
package app.exam.subject

import app.model.form.FormOption

internal val SubjectNameGetter: (FormOption) -> String = {
    it.name ?: ""
}
