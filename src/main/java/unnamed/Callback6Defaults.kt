package unnamed

/** The default body of [Callback6]: a callback that does nothing when run. */
object Callback6Defaults {
    @JvmStatic
    fun invoke() {
    }
}
