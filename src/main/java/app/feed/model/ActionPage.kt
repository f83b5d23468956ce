package app.feed.model

import app.model.form.FormField
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

/**
 * A page of form sections with a button and a result. Each of these stays null when built without
 * JSON.
 */
class ActionPage : JsonParser {
    var content: List<ActionSection>? = null
        internal set
    var button: ActionButton? = null
        internal set
    var result: ActionResult? = null
        internal set

    constructor() : this(obj = null)
    constructor(obj: JSONObject?) : super(obj) {
        if (obj != null) {
            content = parseObjectList(obj, "content") { ActionSection(it) }
            button = parseObject(obj, "button") { ActionButton(it) }
            result = parseObject(obj, "result") { ActionResult(it) }
        }
    }

    /**
     * Same fields as ActionDialog minus confirm. It extends JsonParser rather than SurLy.ItemBean,
     * since it is a single page-level button.
     */
    class ActionButton : JsonParser {
        var modal: ActionModal? = null
            internal set
        var title: String? = null
            internal set
        var disabled: Boolean = false
            internal set

        constructor() : this(obj = null)
        constructor(obj: JSONObject?) : super(obj) {
            if (obj != null) {
                modal = parseObject(obj, "modal") { ActionModal(it) }
                title = obj.optString("title")
                disabled = obj.optBoolean("disabled")
            }
        }
    }

    /**
     * The list-item variant used for ActionResult.buttons, which adds the "confirm" label.
     */
    class ActionDialog : SurLy.ItemBean {
        var title: String? = null
            internal set
        var disabled: Boolean = false
            internal set
        var modal: ActionModal? = null
            internal set
        var confirm: String? = null
            internal set
        /** Which button this is: "result_update_button" or "result_publish_button". */
        var state: String? = null
            internal set

        constructor() : this(obj = null)
        constructor(obj: JSONObject?) : super(obj) {
            if (obj != null) {
                modal = parseObject(obj, "modal") { ActionModal(it) }
                title = obj.optString("title")
                confirm = obj.optString("confirm")
                state = obj.optString("state")
                disabled = obj.optBoolean("disabled")
            }
        }
    }

    class ActionSection : SurLy.ItemBean {
        var items: List<FormField>? = null
            internal set
        var title: String? = null
            internal set
        var icon: String? = null
            internal set
        var state: String? = null
            internal set

        constructor() : this(obj = null)
        constructor(obj: JSONObject?) : super(obj) {
            if (obj != null) {
                items = parseObjectList(obj, "items") { FormField(it) }
                title = obj.optString("title")
                icon = obj.optString("icon")
                state = obj.optString("state")
            }
        }
    }

    /**
     * Carries its own FormField rows, so a modal can hold a full nested form.
     */
    class ActionModal : JsonParser {
        var title: String? = null
            internal set
        var id: String? = null
            internal set
        var button: String? = null
            internal set
        var items: List<FormField>? = null
            internal set

        constructor() : this(obj = null)
        constructor(obj: JSONObject?) : super(obj) {
            if (obj != null) {
                items = parseObjectList(obj, "items") { FormField(it) }
                title = obj.optString("title")
                id = obj.optString("id")
                button = obj.optString("button")
            }
        }
    }

    /**
     * state, result and id read as "" when missing.
     */
    class ActionResult : JsonParser {
        var state: String? = null
            internal set
        var buttons: List<ActionDialog>? = null
            internal set
        var result: String? = null
            internal set
        var id: String? = null
            internal set

        constructor() : this(obj = null)
        constructor(obj: JSONObject?) : super(obj) {
            if (obj != null) {
                buttons = parseObjectList(obj, "buttons") { ActionDialog(it) }
                state = obj.optString("state")
                result = obj.optString("result")
                id = obj.optString("id")
            }
        }
    }
}
