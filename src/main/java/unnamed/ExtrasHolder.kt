/*
 * Declares read and write access to a map of extras, whose getter may return null.
 */
package unnamed

interface ExtrasHolder {
    fun getExtras(): Map<String, Any?>?
    fun setExtras(extras: Map<String, Any?>)
}
