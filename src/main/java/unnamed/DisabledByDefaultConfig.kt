/*
 * A PriorityConfig that keeps its priority but is disabled by default.
 */
package unnamed

public class DisabledByDefaultConfig(configPriority: Int) : PriorityConfig(configPriority) {

    public override fun isEnabledByDefault(): Boolean {
        return false
    }
}
