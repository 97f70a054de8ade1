/*
 * Buildable type whose builder takes a navigation item through a chainable withConfig.
 */
package unnamed;

public interface ConfigurableRequest extends Buildable2<ConfigurableRequest.Builder> {

    interface Builder {
        Builder withConfig(NavigationItem config);
    }
}
