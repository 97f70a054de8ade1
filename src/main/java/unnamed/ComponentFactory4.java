/*
 * Supplies the promoted-badge stub view binder from TweetViewBindings, and checkNotNull rejects a
 * null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentFactory4 implements Provider3<ViewBinder7<?, ?>> {
  public static ViewBinder7<?, ?> create() {
    return Preconditions.checkNotNull(TweetViewBindings.bindPromotedBadgeStub());
  }
}
