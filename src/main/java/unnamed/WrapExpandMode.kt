/*
 * Declares two modes, Wrap and Expand, which carry no behavior.
 */
package unnamed

enum class WrapExpandMode {
    Wrap,
    Expand
}
