/*
 * Supplies the navigation title configuration from NavigationTitleModule, throwing an exception
 * instead of returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NavigationTitleConfigurationProvider implements Provider3<NavigationTitleConfiguration> {

  public static NavigationTitleConfiguration provide() {
    return Preconditions.checkNotNull(NavigationTitleModule.provideNavigationTitleConfiguration());
  }
}
