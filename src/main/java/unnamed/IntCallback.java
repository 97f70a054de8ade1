package unnamed;

/**
 * Receives int values one at a time.
 */
public interface IntCallback {

    void onNext(int value);
}
