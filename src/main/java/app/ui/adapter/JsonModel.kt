/*
 * Fills models by reflection. fill walks from the runtime class up to JsonModel, convert turns
 * each JSON value into the declared field type, elementType reads the element class of a List, and
 * newModel builds nested models. Values that can't be converted, JSON null included, leave their
 * fields unchanged.
 */
package app.ui.adapter

import app.network.JsonParser
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

/**
 * A model whose `var` fields take the JSON values of the same keys. With [autoFill] the fill runs
 * while the base is built, so a subclass field that starts with a non-default value keeps that
 * value; nested models are built empty and filled afterwards, so theirs take the JSON value.
 */
open class JsonModel(json: JSONObject?, autoFill: Boolean) : JsonParser(json) {

    init {
        if (autoFill && json != null) fill(json)
    }

    /** Sets every field of this model (subclasses included) that has a key in [json]. */
    fun fill(json: JSONObject) {
        var type: Class<*>? = javaClass
        // Stopping at JsonModel leaves JsonModel's and JsonParser's own fields untouched.
        while (type != null && type != JsonModel::class.java) {
            for (field in type.declaredFields) {
                // Kotlin vals compile to final fields, so only vars are filled; a missing key
                // leaves the field as it was.
                if (Modifier.isStatic(field.modifiers) || Modifier.isFinal(field.modifiers) || !json.has(field.name)) continue
                val value = convert(json.opt(field.name), field.type, field) ?: continue
                // Kotlin backing fields are private, so access has to be opened first.
                field.isAccessible = true
                field.set(this, value)
            }
            type = type.superclass
        }
    }

    private fun convert(value: Any?, type: Class<*>, field: Field?): Any? = when {
        value == null || value == JSONObject.NULL -> null
        type == String::class.java -> value.toString()
        // Numbers are truncated and numeric text is parsed: 12.9 gives 12 and "12" gives 12, while
        // "12.5" gives null and the field is skipped.
        type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> (value as? Number)?.toInt() ?: value.toString().toIntOrNull()
        type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> (value as? Number)?.toLong() ?: value.toString().toLongOrNull()
        type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> (value as? Number)?.toFloat() ?: value.toString().toFloatOrNull()
        type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> (value as? Number)?.toDouble() ?: value.toString().toDoubleOrNull()
        // Only the exact text "true" or "false" converts, so "1" gives null.
        type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> value as? Boolean ?: value.toString().toBooleanStrictOrNull()
        // The field's class needs a constructor taking one JSONObject, else fill throws; a value
        // that isn't an object gives null.
        JsonModel::class.java.isAssignableFrom(type) -> (value as? JSONObject)?.let { newModel(type, it) }
        // Elements that fail to convert are dropped, so [1, "x", 3] read into a List<Int> gives
        // [1, 3]; when the element class can't be read, elements keep their raw values.
        List::class.java.isAssignableFrom(type) && value is JSONArray -> {
            val element = elementType(field) ?: Any::class.java
            (0 until value.length()).mapNotNull { convert(value.opt(it), element, null) }
        }
        // JSONObject, JSONArray and other field types take the raw value only when it is already
        // of that type.
        type.isInstance(value) -> value
        else -> null
    }

    /** The element class of a List field, as declared (`List<Items>`). */
    private fun elementType(field: Field?): Class<*>? =
        when (val arg = (field?.genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull()) {
            is Class<*> -> arg
            is WildcardType -> arg.upperBounds.firstOrNull() as? Class<*>
            else -> null
        }

    /** A nested model: built without JSON, then filled, so its own defaults don't undo the fill. */
    private fun newModel(type: Class<*>, json: JSONObject): Any =
        (type.getDeclaredConstructor(JSONObject::class.java).apply { isAccessible = true }.newInstance(null) as JsonModel)
            .apply { fill(json) }
}
