package unnamed;

import java.util.List;

/**
 * The bodies of `PairListListener`'s methods for a listener that does nothing with the results.
 */
final class PairListListeners {
    private PairListListeners() {
    }

    static void onDone(PairListListener listener) {
    }

    static void onResult(PairListListener listener, List list) {
    }
}
