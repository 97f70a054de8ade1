package unnamed

/**
 * A [LifecycleHost] implementation that does nothing and never throws errors.
 */
class NoOpLifecycleHost : LifecycleHost {
    override fun isFinishing(): Boolean = false
    override fun isChangingConfigurations(): Boolean = false
    override fun isDestroyed(): Boolean = false
    /**
     * isAttached is false too, so callers see a detached host that is never finishing.
     */
    override fun isAttached(): Boolean = false
    override fun registerCallbacks(callbacks: HostCallbacks) {
        // No-op
    }
}
