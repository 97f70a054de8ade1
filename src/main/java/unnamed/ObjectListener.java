package unnamed;

/**
 * Fixes the Buildable2 type argument to Object and adds no members.
 */
public interface ObjectListener extends Buildable2<Object> {
}
