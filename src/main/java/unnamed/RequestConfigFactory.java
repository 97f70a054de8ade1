/*
 * Returns the source's ArgumentResult or a default, which is built on every call.
 */
package unnamed;

public final class RequestConfigFactory {
    public static ArgumentResult buildRequest(ArgumentSource beta) {
        return Preconditions2.defaultIfNull(beta.getArgumentResult(), new ArgumentResult.ViewConfigurationBuilder().build());
    }
}
