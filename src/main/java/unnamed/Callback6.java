/*
 * A single-method callback whose delegate constant forwards to Callback6Defaults.invoke.
 */
package unnamed;

public interface Callback6 {
    void run();

    Callback6 delegate = Callback6Defaults::invoke;
}
