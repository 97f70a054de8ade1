/*
 * Callback taking a string and an int together.
 */
package unnamed;

public interface ValueCallback {
    void accept(String text, int value);
}
