/*
 * Returns the tweets content args the module builds from the intent args, and throws if the result
 * is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SettingsProvider2 implements Provider3<TweetsContentArgs> {
  public static TweetsContentArgs provide(IntentArgs2 instance) {
    return Preconditions.checkNotNull(TweetsContentModule.provideArgs(instance));
  }
}
