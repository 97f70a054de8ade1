/*
 * Forwards a parent cancellation to child, using the cause that child derives from the inherited
 * job.
 */
package unnamed

class ChildCancellation(
    @JvmField val child: CancellableTask<*>
) : AbstractDisplayModel() {
    override fun invoke(cause: Throwable?) {
        child.onParentCancelled(child.cancellationCauseFor(job))
    }
}
