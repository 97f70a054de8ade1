package unnamed

/** A counter kept under a name across log events: each call to [getParent] hands out the value to log and moves the counter on. */
interface NamedLogItem {

    /** The name the counter is stored under. */
    val name: String

    fun getParent(): NamedLogItem
}
