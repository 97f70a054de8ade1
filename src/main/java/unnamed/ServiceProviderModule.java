/*
 * Provides a Teardown from ComposerFactory2's default composer, passed through
 * checkNotNullFromProvides.
 */
package unnamed;

public final class ServiceProviderModule implements Factory<Teardown> {
    public static Teardown provideService() {
        return Preconditions.checkNotNullFromProvides(ComposerFactory2.createDefaultComposer());
    }
}
