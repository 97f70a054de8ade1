/*
 * Extends PoolController with pausing, resizing and a shutdown check, plus a Subject that can both
 * publish and observe ShutdownEvent values.
 */
package unnamed

import io.reactivex.subjects.Subject

public interface ThreadPoolController : PoolController {
    public val pendingTasks: Subject<ShutdownEvent>

    override val poolSize: Int

    public fun setPaused(paused: Boolean)

    public fun setPoolSize(poolSize: Int)

    public fun isShutdown(): Boolean
}
