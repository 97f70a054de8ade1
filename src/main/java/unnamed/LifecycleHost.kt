package unnamed

/**
 * A host with a lifecycle (an activity or fragment, say) as its observers see it: its state flags
 * and the callbacks that it calls back.
 */
interface LifecycleHost {
    fun isFinishing(): Boolean

    fun isChangingConfigurations(): Boolean

    fun isDestroyed(): Boolean

    fun isAttached(): Boolean

    fun registerCallbacks(callbacks: HostCallbacks)
}
