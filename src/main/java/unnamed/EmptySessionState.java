/*
 * Describes a session state that exposes its next states, its changes and per-key values as
 * streams. EMPTY is a stand-alone implementation whose next-state stream is empty and whose
 * getValue returns null for any key; its change and key streams come from SessionStateDefaults
 * applied to EMPTY itself.
 */
package unnamed;

public interface EmptySessionState {
    io.reactivex.Observable<EmptySessionState> getNextState();

    io.reactivex.Observable<EmptySessionState> getChanges();

    Object getValue(final String key, final boolean useCache);

    io.reactivex.Observable<wbr<Object>> observeKey(final String key);

    io.reactivex.Observable<wbr<Object>> observeKeyWithDefault(final String key);


    EmptySessionState EMPTY = new EmptySessionState() {
        @Override
        public io.reactivex.Observable<EmptySessionState> getNextState() {
            return io.reactivex.Observable.empty();
        }

        @Override
        public io.reactivex.Observable getChanges() {
            return SessionStateDefaults.changes(this);
        }

        // The cache flag is ignored because this state holds no values.
        @Override
        public Object getValue(final String key, final boolean b) {
            return null;
        }

        @Override
        public io.reactivex.Observable observeKey(final String key) {
            return SessionStateDefaults.observeKey(this, key);
        }

        @Override
        public io.reactivex.Observable observeKeyWithDefault(final String key) {
            return SessionStateDefaults.observeKeyWithDefault(this, key);
        }
    };
}
