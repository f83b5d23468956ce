package app.exam.listener

import app.model.form.FormField
import org.json.JSONObject

/**
 * Reads one state tab of "result/bat" as a FormField.
 */
object JsonExtractor : (JSONObject) -> FormField {
    override fun invoke(json: JSONObject): FormField {
        return FormField(json)
    }
}
