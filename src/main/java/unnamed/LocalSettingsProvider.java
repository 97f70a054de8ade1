/*
 * Factory method returning the ProfileOwnerArgs that ServiceLocator derives from the given intent
 * arguments, passed through a non-null precondition check.
 */
package unnamed;

public final class LocalSettingsProvider implements Factory<ProfileOwnerArgs> {
    public static ProfileOwnerArgs provide(IntentArgs intentArgs) {
        return Preconditions.checkNotNullFromProvides(ServiceLocator.getProfileOwnerArgs(intentArgs));
    }
}
