/*
 * Event subscriber fixed to DeprecatedPieEntry, adding no members of its own.
 */
package unnamed;

public interface ItemSubscriber extends EventSubscriber<DeprecatedPieEntry> {
}
