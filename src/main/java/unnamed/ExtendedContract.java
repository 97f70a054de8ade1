/*
 * Adds no members to BaseContract; it only gives that contract another name.
 */
package unnamed;

public interface ExtendedContract extends BaseContract {
}
