package unnamed

/**
 * Parts of a tab bar.
 */
enum class TabBarPart {
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal() and compareTo results.
     */
    Tabs,
    Divider,
    Indicator
}
