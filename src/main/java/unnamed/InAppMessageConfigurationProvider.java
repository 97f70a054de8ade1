/*
 * Gets the in-app message presenter configuration from a proxy of ContentViewProviderGraph on each
 * call.
 */
package unnamed;

public final class InAppMessageConfigurationProvider {
    public static InAppMessagePresenterConfiguration get() {
        return ContentViewProviderGraph.ContentViewProviderKt.getContentView(ProxyFactory.createProxy(ContentViewProviderGraph.class));
    }
}
