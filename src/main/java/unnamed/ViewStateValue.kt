package unnamed

/**
 * One of the values that a [ViewStateStore] holds, made by [create]; declares no other members, as
 * no caller reads one.
 */
class ViewStateValue private constructor() {
    companion object {
        @JvmStatic
        fun create(): ViewStateValue = ViewStateValue()
    }
}
