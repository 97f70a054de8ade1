/*
 * Callback for a list of string pairs followed by a completion signal. NONE passes both calls,
 * with itself as the listener, to the PairListListeners helpers.
 */
package unnamed;

import android.util.Pair;

import java.util.List;

public interface PairListListener {
    public static final PairListListener NONE = new PairListListener() {
        @Override
        public void onDone() {
            PairListListeners.onDone(this);
        }

        @Override
        public void onResult(List list) {
            PairListListeners.onResult(this, list);
        }
    };

    void onResult(List<Pair<String, String>> list);

    void onDone();
}
