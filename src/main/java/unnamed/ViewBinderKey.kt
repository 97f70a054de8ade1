/*
 * Value key combining a class and a name, equal when both match.
 */
package unnamed

data class ViewBinderKey(val clazz: Class<out Any>, val named: String)
