/*
 * Counts holders of a scope and, when the last one closes, releases each registered object in
 * registration order unless cleanup was disabled.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public class ReferenceTracker implements CleanupScope {

  private final Set<Releasable> releasables;
  private int refCount;
  private boolean skipCleanup;

  public ReferenceTracker() {
    this.releasables = new LinkedHashSet<>();
  }

  boolean register(Releasable releasable) {
    // Adding the same object twice returns false, so it is released only once.
    return releasables.add(releasable);
  }

  void acquire() {
    ++refCount;
  }

  @Override
  public void close() {
    // Each close needs an earlier acquire; at zero the set is cleared even when cleanup is
    // skipped.
    if (--refCount == 0) {
      if (!skipCleanup) {
        for (Releasable releasable : releasables) {
          releasable.release();
        }
      }
      releasables.clear();
    }
  }

  @Override
  public void disableCleanup() {
    skipCleanup = true;
  }
}
