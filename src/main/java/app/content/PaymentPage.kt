/*
 * Parses a payment page into school and direction info, a set of payment parameters and a jump
 * string. PayParams copies every parameter as a string from lower-case JSON keys, so numeric
 * values reach callers as text. Each class is Serializable and fills its fields only when its JSON
 * is non-null.
 */
package app.content

import app.network.JsonParser
import java.io.Serializable
import org.json.JSONObject

/**
 * Description: 支付 页面
 */
class PaymentPage(json: JSONObject?) : JsonParser(json), Serializable {
    var info: SchoolInfo? = null
    var payInfo: PayParams? = null
    var jump: String? = null

    constructor() : this(null)

    init {
        if (json != null) {
            info = parseObject(json, "info") { SchoolInfo(it) }
            // The key payInfo is camelCase, while the keys inside PayParams are lower case, with
            // pay_type the only one holding an underscore.
            payInfo = parseObject(json, "payInfo") { PayParams(it) }
            jump = json.optString("jump")
        }
    }


    class SchoolInfo(json: JSONObject?) : JsonParser(json), Serializable {
        var schoolName: String? = null
        var directionName: String? = null
        var url: String? = null
        var id: String? = null

        constructor() : this(null)

        init {
            if (json != null) {
                schoolName = json.optString("school_name")
                directionName = json.optString("direction_name")
                url = json.optString("url")
                id = json.optString("id")
            }
        }
    }

    class PayParams(json: JSONObject?) : JsonParser(json), Serializable {
        var appId: String? = null
        var nonceStr: String? = null
        var packageValue: String? = null
        var partnerId: String? = null
        var prepayId: String? = null
        var sign: String? = null
        var pay: String? = null
        var payType: String? = null
        var timestamp: String? = null

        constructor() : this(null)

        init {
            if (json != null) {
                appId = json.optString("appid")
                nonceStr = json.optString("noncestr")
                // package is a hard keyword in Kotlin, so the value under the key package is
                // stored in packageValue.
                packageValue = json.optString("package")
                partnerId = json.optString("partnerid")
                prepayId = json.optString("prepayid")
                sign = json.optString("sign")
                pay = json.optString("pay")
                payType = json.optString("pay_type")
                // optString turns a numeric value into its text, so a JSON timestamp of 12345
                // becomes "12345"; an absent key gives an empty string.
                timestamp = json.optString("timestamp")
            }
        }
    }
}
