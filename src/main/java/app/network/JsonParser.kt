package app.network

import org.json.JSONObject

/**
 * JSON解析器
 * @param json JSONObject?
 */
abstract class JsonParser(json: JSONObject?) {

    /**
     * The json argument is not stored by this class.
     */
    constructor() : this(null)

    /**
     * 将一个JSON数组解析为基础类型列表
     * @receiver JSONObject 带JSONArray对象的JSONObject
     * @param key String    JSONArray对象的键
     * @param lis (Any) -> BasicType */
    protected inline fun <reified BasicType> JSONObject.parseList(key: String, crossinline lis: (Any) -> BasicType?): List<BasicType>? =
        optJSONArray(key)?.run {
            ArrayList<BasicType>().apply {
                repeat(length()) {
                    // Null results from lis are dropped, so the list can be shorter than the
                    // array.
                    lis(this@run.get(it))?.run(::add)
                }
            }
        }

    /**
     * 将一个JSON数组解析为子类对象列表
     * @receiver JSONObject 带JSONArray对象的JSONObject
     * @param key String    JSONArray对象的键
     * @param lis (JSONObject) -> T */
    protected inline fun <reified T : JsonParser> JSONObject.parseObjectList(key: String, crossinline lis: (JSONObject) -> T): List<T>? =
        optJSONArray(key)?.run {
            ArrayList<T>().apply {
                repeat(length()) {
                    // Elements that are not JSON objects are skipped without error.
                    optJSONObject(it)?.run {
                        lis(this).run(::add)
                    }
                }
            }
        }

    /**
     * 将一个JSON对象解析为子类对象
     * @receiver JSONObject 带子JSONObject对象的JSONObject
     * @param key String    JSONObject对象的键
     * @param lis (JSONObject) -> T */
    protected inline fun <reified T : JsonParser> JSONObject.parseObject(key: String, crossinline lis: (JSONObject) -> T): T? =
        optJSONObject(key)?.run {
            lis(this)
        }

    /** The same three parsers, called with the JSONObject as the first argument. */
    @JvmName("parseListIn")
    protected inline fun <reified BasicType> parseList(obj: JSONObject, key: String, crossinline lis: (Any) -> BasicType?): List<BasicType>? =
        obj.parseList(key, lis)

    @JvmName("parseObjectListIn")
    protected inline fun <reified T : JsonParser> parseObjectList(obj: JSONObject, key: String, crossinline lis: (JSONObject) -> T): List<T>? =
        obj.parseObjectList(key, lis)

    @JvmName("parseObjectIn")
    protected inline fun <reified T : JsonParser> parseObject(obj: JSONObject, key: String, crossinline lis: (JSONObject) -> T): T? =
        obj.parseObject(key, lis)
}
