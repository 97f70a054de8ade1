/*
 * Lists the ways of setting hours: none, always open, or custom.
 */
package unnamed

enum class HoursTypeSelection {
    NO_HOURS, ALWAYS_OPEN, CUSTOM_HOURS
}
