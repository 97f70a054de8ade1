/*
 * Supplies the default navigation title configuration created through StateFactory's companion.
 */
package unnamed;

public final class ServiceProvider5 {
    public static NavigationTitleConfiguration provideConfig() {
        return StateFactory.Companion.createDefaultState(ClassRefs.of(StateFactory.class));
    }
}
