/*
 * Controller callbacks: read its state, reset it, toggle active.
 */
package unnamed;

public interface ControllerCallbacks {
    EventDispatcher4 getState();

    void reset();

    void setActive(boolean active);
}
