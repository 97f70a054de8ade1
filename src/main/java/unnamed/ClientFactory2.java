/*
 * Single-method factory that yields a ServiceClient for a given RetryPolicy.
 */
package unnamed;

public interface ClientFactory2 {
    ServiceClient create(RetryPolicy retryPolicy);
}
