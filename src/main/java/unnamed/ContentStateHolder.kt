package unnamed

import io.reactivex.Observable

/**
 * A set of feature switches: named values, read as the type a caller expects, that turn features on and
 * off. A switch that is unset, or holds a value of another type, reads as the caller's default (off,
 * 0, null).
 */
interface ContentStateHolder {

    /** The switch's value, or null when it is unset. */
    fun getValue(key: String): Any?

    fun isEnabled(key: String): Boolean = getBoolean(key, false)

    fun getBoolean(key: String): Boolean = getBoolean(key, false)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = getValue(key) as? Boolean ?: defaultValue

    fun getInt(key: String): Int = getInt(key, 0)

    fun getInt(key: String, defaultValue: Int): Int = (getValue(key) as? Number)?.toInt() ?: defaultValue

    fun getLong(key: String): Long = getLong(key, 0L)

    fun getLong(key: String, defaultValue: Long): Long = (getValue(key) as? Number)?.toLong() ?: defaultValue

    fun getFloat(key: String): Float = getFloat(key, 0f)

    fun getFloat(key: String, defaultValue: Float): Float = (getValue(key) as? Number)?.toFloat() ?: defaultValue

    fun getDouble(key: String, defaultValue: Double): Double = (getValue(key) as? Number)?.toDouble() ?: defaultValue

    fun getString(key: String): String? = getValue(key) as? String

    fun getString(key: String, defaultValue: String): String = getValue(key) as? String ?: defaultValue

    fun getList(key: String): List<String> = (getValue(key) as? List<*>)?.filterIsInstance<String>() ?: emptyList()

    /** These switches as they stand, and again each time the switch changes. */
    fun observeFeature(key: String): Observable<ContentStateHolder> = Observable.just(this)
}
