/*
 * Marks the current thread as the owner's thread while the guard is open; closing clears the mark
 * and then releases the owner.
 */
package unnamed;

import java.io.Closeable;

final class ThreadGuard implements Closeable {

  final ThreadOwner owner;

  /**
   * The previous thread is swapped out atomically, and the result of comparing it with null is
   * passed to vss.n.
   */
  ThreadGuard(ThreadOwner owner) {
    this.owner = owner;
    Thread ownerThread = owner.threadRef.getAndSet(Thread.currentThread());
    vss.n(ownerThread == null);
  }

  @Override
  public final void close() {
    owner.threadRef.set(null);
    ThreadOwner.release(owner);
  }
}
