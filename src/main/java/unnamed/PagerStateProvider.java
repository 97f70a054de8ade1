/*
 * Builds the PagerState from intent args through ModelFactory3.createPagerState.
 */
package unnamed;

public final class PagerStateProvider {

    public static PagerState get(IntentArgs2 intentArgs) {
        return ModelFactory3.createPagerState(intentArgs);
    }

}
