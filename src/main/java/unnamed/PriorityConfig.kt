package unnamed

/**
 * A config with a priority; it starts enabled unless a subclass ([DisabledByDefaultConfig]) says
 * otherwise.
 */
public open class PriorityConfig(public val configPriority: Int) {
    public open fun isEnabledByDefault(): Boolean {
        return true
    }
}
