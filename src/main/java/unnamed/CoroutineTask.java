package unnamed;

/** A running coroutine's job, as CancellableJob extends it. */
public interface CoroutineTask {
}
