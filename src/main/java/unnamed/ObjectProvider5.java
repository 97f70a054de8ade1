/*
 * Factory method returning the default in-app message presenter configuration from
 * InAppMessagePresenterDefaults.
 */
package unnamed;

public final class ObjectProvider5 implements Factory<InAppMessagePresenterConfiguration> {
    public static InAppMessagePresenterConfiguration provide() {
        return InAppMessagePresenterDefaults.create();
    }
}
