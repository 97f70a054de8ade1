/*
 * Lets callers store and read back one pointer listener on the implementer.
 */
package unnamed;

public interface ListenerHolder {
    void setListener(PointerListener pointerListener);

    PointerListener getListener();
}
