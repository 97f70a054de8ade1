package unnamed

/**
 * The key of a tab that the tab customization lists (`TabCustomizationItem`); declares no members, as no caller reads one.
 */
interface TabKey
