/*
 * Gets a ComposeResult from ComposeResultModule for the host and wrapper, and throws if the module
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComposeResultFactory
  implements Provider3<ComposeResult>
{
  public static ComposeResult provide(ItemHost itemHost, ControllerWrapper controllerWrapper)
  {
    return Preconditions.checkNotNull(ComposeResultModule.provideComposeResult(itemHost, controllerWrapper));
  }
}
