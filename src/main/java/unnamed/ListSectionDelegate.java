/*
 * Marker interface that adds no members to ExtendedContract.
 */
package unnamed;

public interface ListSectionDelegate extends ExtendedContract {
}
