/*
 * Declares four controls an implementer must provide: start, stop, reset and show.
 */
package unnamed;

public interface Controllable {
    void start();

    void stop();

    void reset();

    void show();
}
