/*
 * Static factory that returns AuthConfigs.create(), throwing NullPointerException when that result
 * is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DefaultConfigProvider2 implements Provider3<AuthSettingsHolder> {
  public static AuthSettingsHolder create() {
    return Preconditions.checkNotNull(AuthConfigs.create());
  }
}
