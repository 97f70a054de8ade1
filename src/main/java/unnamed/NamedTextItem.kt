package unnamed

/**
 * Wrapper class representing text that is to be displayed as text and a name for logging
 */
class NamedTextItem(internal val name: String) : DisplayText()
