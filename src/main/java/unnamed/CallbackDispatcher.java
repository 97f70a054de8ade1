/*
 * Keeps a map from integer id to a OneOffPref listener. register stores one per id, and a second
 * registration for the same id replaces the first. dispatch triggers the listener for an id and
 * does nothing when none is registered. isReady asks the listener and answers false when none is
 * registered.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CallbackDispatcher implements CallbackRegistry {
    private final Map<Integer, OneOffPref> callbacks = new HashMap<>();

    @Override
    public void register(int id, OneOffPref clickListener) {
        callbacks.put(id, clickListener);
    }

    @Override
    public void dispatch(int id) {
        OneOffPref clickListener = callbacks.get(id);
        if (clickListener != null) {
            clickListener.trigger();
        }
    }

	@Override
	public boolean isReady(int id) {
		OneOffPref clickListener = callbacks.get(id);
		if (clickListener != null) {
			return clickListener.isReady();
		}
		return false;
	}
}
