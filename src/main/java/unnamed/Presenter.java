package unnamed;

/**
 * A part of a screen that presents to a view or state (V): it is attached to it, or handed each
 * new state, then renders it and tells its listener. Each step is a default that a presenter
 * overrides under the name it uses.
 */
public interface Presenter<V> {

    default void attachView(V view) {
        setState(view);
    }

    default void setState(V state) {
        render();
    }

    default void render() {
    }

    default void notifyListener() {
    }
}
