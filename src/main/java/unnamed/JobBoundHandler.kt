package unnamed

/**
 * A handler bound to a job that removes itself from the job when disposed.
 */
abstract class JobBoundHandler : HandlerBase(), Disposable, Active {

    /**
     * Must be assigned before dispose or toString runs, since both read it and an unset lateinit
     * throws.
     */
    lateinit var job: Job

    override val isActive: Boolean
        get() = true

    override val container: Container<*>?
        get() = null

    override fun dispose() {
        job.removeHandler(this)
    }

    override fun toString(): String {
        return simpleClassName(this) + "@" + hexAddress(this) + "[job@" + hexAddress(job) + "]"
    }
}
