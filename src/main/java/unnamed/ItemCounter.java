/*
 * Declares an abstract type whose subclasses report a count through count().
 */
package unnamed;

public abstract class ItemCounter {

    public abstract int count();
}
