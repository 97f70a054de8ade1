/*
 * ItemCallback that ignores reset and every accepted item and always reports itself inactive.
 */
package unnamed;

public class NoOpCallback3 implements ItemCallback {

    @Override
    public void reset() {
    }

    @Override
    public void accept(Object item) {
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
