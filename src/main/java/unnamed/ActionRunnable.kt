package unnamed

/**
 * This lets a disposal be passed wherever an Action2 is expected.
 */
class ActionRunnable(private val action: CompositeDisposable2) : Action2 {
    override fun run() {
        action.dispose()
    }
}
