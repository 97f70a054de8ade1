/*
 * Two values choosing between expanding and collapsing.
 */
package unnamed

enum class ExpandCollapseMode {
        EXPAND,
        COLLAPSE
    }
