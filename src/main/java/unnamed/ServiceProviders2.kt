/*
 * Composable accessors for the current services, features and settings; callable only from other
 * composable functions.
 */
package unnamed

import androidx.compose.runtime.Composable

object ServiceProviders2 {
  @Composable
  fun provideServices() = ServicesLocal.getLocal().current

  @Composable
  fun provideFeatures() = FeaturesHolder.getInstance().current

  @Composable
  fun provideSettings() = SettingsLocal.getLocal().current
}
