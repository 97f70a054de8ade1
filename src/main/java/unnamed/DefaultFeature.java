/*
 * Concrete LiveEventParams with no members beyond what the interface defines.
 */
package unnamed;

public class DefaultFeature implements LiveEventParams {
}
