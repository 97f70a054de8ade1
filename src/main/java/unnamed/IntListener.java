/*
 * Declares a callback that receives one int value per call.
 */
package unnamed;

public interface IntListener {
    void onValue(int value);
}
