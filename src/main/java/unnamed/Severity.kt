/*
 * Three severity levels; declaration order gives WARNING the lowest ordinal.
 */
package unnamed

enum class Severity {
    WARNING,
    ERROR,
    HIDDEN
}
