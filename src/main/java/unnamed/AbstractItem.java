package unnamed;

/**
 * The base of list items. Declares no members.
 */
public abstract class AbstractItem {
}
