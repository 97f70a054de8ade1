/*
 * Supplies ComposeResultModule's ComposeResult for an item host and input, rejecting null through
 * Preconditions.checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComposeResultFactory implements Provider3<ComposeResult> {
  public static ComposeResult provide(ItemHost itemHost, ComposeInput input) {
    return Preconditions.checkNotNull(ComposeResultModule.provideComposeResult(itemHost, input));
  }
}
