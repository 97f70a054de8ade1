/*
 * Looks up the ViewStateProvider2 from the app-wide component on each call.
 */
package unnamed;

public final class ComponentAccess {
    public static ViewStateProvider2 getComponent() {
        return AppComponent.get().provide(ViewStateProvider2.class);
    }
}
