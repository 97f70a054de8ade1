package unnamed;

import com.twitter.util.config.StrictFeatureFlagMockException;
import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** A mock {@link FeatureFlagStore} implementation for testing strict feature flag logic. */
public final class StrictFeatureFlagMockStore extends FeatureFlagStore {
    /** Data holder for a user's flag state. */
    static final class UserFlagState {
        /**
         * Per-user overrides, plus the keys seen by strict reads and the ones among them that had
         * no override.
         */
        private final Map<String, Object> overrides = MapFactory.newMap();
        private final Set<String> accessedKeys = CollectionFactory.newSet();
        private final Set<String> missingKeys = CollectionFactory.newSet();

        /** Reads a flag value, recording the key as accessed and, if it has no value, as missing when strict. */
        public Object readValue(String key, boolean strict) {
            // Only strict reads are recorded. Non-strict reads just return the override.
            if (strict) {
                accessedKeys.add(key);
                if (!overrides.containsKey(key)) {
                    missingKeys.add(key);
                }
            }
            // Returns null when the key has no override.
            return overrides.get(key);
        }
    }

    private boolean strictModeEnabled;
    private final Set<String> readKeys = CollectionFactory.newSet();
    private final List<Throwable> violations = CollectionUtils.newList();
    private final Map<UserIdentifier, UserFlagState> perUserStates = MapFactory.newMap();

    private UserFlagState getUserState(UserIdentifier userIdentifier) {
        // Each user's state is created on first use and kept afterwards.
        return MapChecks.getOrCreate(perUserStates, userIdentifier, UserFlagState::new);
    }

    @Override
    public Object readFlag(UserIdentifier user, String key, boolean strict) {
        // With strict mode on, every read adds a violation, whatever the per-call strict flag
        // says.
        if (strictModeEnabled || readKeys.contains(key)) {
            final String strictReadErrorMsg = String.format(Locale.ENGLISH, "Read key \"%s\"", key);
            violations.add(new StrictFeatureFlagMockException(strictReadErrorMsg));
        }

        return getUserState(user).readValue(key, strict);
    }
}
