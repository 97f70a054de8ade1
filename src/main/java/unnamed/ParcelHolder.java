/*
 * Implements ParcelContract without adding any fields or methods of its own.
 */
package unnamed;

public class ParcelHolder implements ParcelContract {
}
