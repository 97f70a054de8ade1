/*
 * Contract for objects that report whether they are active and can be destroyed.
 */
package unnamed;

public interface Destroyable {

    boolean isActive();

    void destroy();
}
