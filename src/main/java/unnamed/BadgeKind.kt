/*
 * Maps each badge kind to the type name string it carries.
 */
package unnamed

enum class BadgeKind(val typeName: String) {
    EXCLUSIVE_CONTENT("ExclusiveContent"),
    BADGE("Badge")
}
