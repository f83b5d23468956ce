/*
 * Parses a JSON page into a tree of models whose properties can be read from anywhere but set only
 * within the module. The root reads a section list under "content", one page-level button and a
 * result block, and each nested class parses only the object it is handed. Sections and modals
 * carry lists of FormField rows, the result holds a list of ActionDialog buttons, and either kind
 * of button can point to an ActionModal. Every class has a no-argument constructor that passes
 * null, which skips parsing and leaves each property at its declared default.
 */
package app.feed.model

import app.model.form.FormField
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class ActionPage : JsonParser {
    var content: List<ActionSection>? = null
        internal set
    var button: ActionButton? = null
        internal set
    var result: ActionResult? = null
        internal set

    constructor() : this(json = null)
    /**
     * Each child model is built from its own key of this object: "content", "button" and "result"
     * are read independently, and none of them depends on the others being present.
     */
    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            content = parseObjectList(json, "content") { ActionSection(it) }
            button = parseObject(json, "button") { ActionButton(it) }
            result = parseObject(json, "result") { ActionResult(it) }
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

        constructor() : this(json = null)
        /**
         * String fields use optString, so a missing "title" becomes an empty string rather than
         * null. Null remains only when the constructor receives no object at all, and a missing
         * "disabled" reads as false.
         */
        constructor(json: JSONObject?) : super(json) {
            if (json != null) {
                modal = parseObject(json, "modal") { ActionModal(it) }
                title = json.optString("title")
                disabled = json.optBoolean("disabled")
            }
        }
    }

    /**
     * One entry of ActionResult.buttons, built from one element of that array. Unlike ActionButton
     * it extends SurLy.ItemBean, and it also reads a confirm text and a state string from the same
     * object.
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

        constructor() : this(json = null)
        constructor(json: JSONObject?) : super(json) {
            if (json != null) {
                modal = parseObject(json, "modal") { ActionModal(it) }
                title = json.optString("title")
                confirm = json.optString("confirm")
                state = json.optString("state")
                disabled = json.optBoolean("disabled")
            }
        }
    }

    /**
     * One content section holding a title, an icon and a state string, plus its own FormField rows
     * taken from "items".
     */
    class ActionSection : SurLy.ItemBean {
        var items: List<FormField>? = null
            internal set
        var title: String? = null
            internal set
        var icon: String? = null
            internal set
        var state: String? = null
            internal set

        constructor() : this(json = null)
        constructor(json: JSONObject?) : super(json) {
            if (json != null) {
                items = parseObjectList(json, "items") { FormField(it) }
                title = json.optString("title")
                icon = json.optString("icon")
                state = json.optString("state")
            }
        }
    }

    /**
     * Contents of a modal that a button can open: its form rows, title and id, with the button
     * label kept as plain text rather than as a model.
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

        constructor() : this(json = null)
        constructor(json: JSONObject?) : super(json) {
            if (json != null) {
                items = parseObjectList(json, "items") { FormField(it) }
                title = json.optString("title")
                id = json.optString("id")
                button = json.optString("button")
            }
        }
    }

    class ActionResult : JsonParser {
        var state: String? = null
            internal set
        var buttons: List<ActionDialog>? = null
            internal set
        var result: String? = null
            internal set
        var id: String? = null
            internal set

        constructor() : this(json = null)
        /**
         * The state, result and id properties are all strings, so an absent key gives an empty
         * string. A null object leaves all four properties null.
         */
        constructor(json: JSONObject?) : super(json) {
            if (json != null) {
                buttons = parseObjectList(json, "buttons") { ActionDialog(it) }
                state = json.optString("state")
                result = json.optString("result")
                id = json.optString("id")
            }
        }
    }
}
