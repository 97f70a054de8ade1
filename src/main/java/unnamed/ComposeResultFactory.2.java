package unnamed;

public final class ComposeResultFactory
  implements Provider3<ComposeResult>
{
  public static ComposeResult provide(ItemHost itemHost, ControllerWrapper controllerWrapper)
  {
    // checkNotNull rejects a null result from the module method.
    return ProviderUtils3.checkNotNull(ComposeResultModule.provideComposeResult(itemHost, controllerWrapper));
  }
}
