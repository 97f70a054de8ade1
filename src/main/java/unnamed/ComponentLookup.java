package unnamed;

/**
 * Looks up the multi-window support for an activity host.
 */
public final class ComponentLookup {

  public static MultiWindowSupport lookupService(ActivityHost activityHost) {
    return MultiWindowProvider.MultiWindowExtensions.DefaultMultiWindow.provide(
        ProxyFactory.createProxy(MultiWindowProvider.MultiWindowExtensions.class), activityHost
    );
  }
}
