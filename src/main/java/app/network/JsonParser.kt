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
     * @param mapper (Any) -> BasicType */
    protected inline fun <reified BasicType> JSONObject.parseList(key: String, crossinline mapper: (Any) -> BasicType?): List<BasicType>? =
        optJSONArray(key)?.run {
            ArrayList<BasicType>().apply {
                repeat(length()) {
                    // Null results from mapper are dropped, so the list can be shorter than the
                    // array.
                    mapper(this@run.get(it))?.run(::add)
                }
            }
        }

    /**
     * 将一个JSON数组解析为子类对象列表
     * @receiver JSONObject 带JSONArray对象的JSONObject
     * @param key String    JSONArray对象的键
     * @param mapper (JSONObject) -> T */
    protected inline fun <reified T : JsonParser> JSONObject.parseObjectList(key: String, crossinline mapper: (JSONObject) -> T): List<T>? =
        optJSONArray(key)?.run {
            ArrayList<T>().apply {
                repeat(length()) {
                    // Elements that are not JSON objects are skipped without error.
                    optJSONObject(it)?.run {
                        mapper(this).run(::add)
                    }
                }
            }
        }

    /**
     * 将一个JSON对象解析为子类对象
     * @receiver JSONObject 带子JSONObject对象的JSONObject
     * @param key String    JSONObject对象的键
     * @param mapper (JSONObject) -> T */
    protected inline fun <reified T : JsonParser> JSONObject.parseObject(key: String, crossinline mapper: (JSONObject) -> T): T? =
        optJSONObject(key)?.run {
            mapper(this)
        }

    /** The same three parsers, called with the JSONObject as the first argument. */
    @JvmName("parseListIn")
    protected inline fun <reified BasicType> parseList(obj: JSONObject, key: String, crossinline mapper: (Any) -> BasicType?): List<BasicType>? =
        obj.parseList(key, mapper)

    @JvmName("parseObjectListIn")
    protected inline fun <reified T : JsonParser> parseObjectList(obj: JSONObject, key: String, crossinline mapper: (JSONObject) -> T): List<T>? =
        obj.parseObjectList(key, mapper)

    @JvmName("parseObjectIn")
    protected inline fun <reified T : JsonParser> parseObject(obj: JSONObject, key: String, crossinline mapper: (JSONObject) -> T): T? =
        obj.parseObject(key, mapper)
}
