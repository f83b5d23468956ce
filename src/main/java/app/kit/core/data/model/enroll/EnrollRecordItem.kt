/*
 * Reads one enrolment record from JSON into public Java fields, each taken by optString from its
 * snake_case key. Fields are null only when no JSON is given; with JSON, a missing key reads as an
 * empty string, and every value stays a string, payStatus included.
 */
package app.kit.core.data.model.enroll

import app.network.JsonParser
import org.json.JSONObject

/** One row of the student's enrolment records; payStatus "1" means paid. */
class EnrollRecordItem(json: JSONObject?) : JsonParser(json) {
    @JvmField
    var orderNo: String? = json?.optString("order_no")
    @JvmField
    var payStatus: String? = json?.optString("pay_status")
    @JvmField
    var payStatusText: String? = json?.optString("pay_status_text")
    @JvmField
    var title: String? = json?.optString("title")
    @JvmField
    var subtitle: String? = json?.optString("subtitle")
    @JvmField
    var avatar: String? = json?.optString("avatar")
    @JvmField
    var createTime: String? = json?.optString("create_time")
    @JvmField
    var url: String? = json?.optString("url")
}
