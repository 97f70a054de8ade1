package unnamed;

public interface EmptySessionState {
    io.reactivex.a<EmptySessionState> getNextState();

    io.reactivex.a<EmptySessionState> getChanges();

    Object getValue(final String key, final boolean useCache);

    io.reactivex.a<wbr<Object>> observeKey(final String key);

    io.reactivex.a<wbr<Object>> observeKeyWithDefault(final String key);


    /**
     * Null-object state with no next states and no stored values.
     */
    EmptySessionState EMPTY = new EmptySessionState() {
        @Override
        public io.reactivex.a<EmptySessionState> getNextState() {
            // Completes at once without emitting anything.
            return io.reactivex.a.empty();
        }

        @Override
        public io.reactivex.a getChanges() {
            // Derived by SessionStateDefaults from this instance's own methods.
            return SessionStateDefaults.changes(this);
        }

        @Override
        public Object getValue(final String key, final boolean b) {
            // Every key reads as null, whatever the cache flag.
            return null;
        }

        @Override
        public io.reactivex.a observeKey(final String key) {
            return SessionStateDefaults.observeKey(this, key);
        }

        @Override
        public io.reactivex.a observeKeyWithDefault(final String key) {
            return SessionStateDefaults.observeKeyWithDefault(this, key);
        }
    };
}
