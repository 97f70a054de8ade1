/*
 * Implements LiveEventParams with no members, adding nothing beyond what the interface defines.
 */
package unnamed;

public class EmptyNavigationHook implements LiveEventParams {
}
