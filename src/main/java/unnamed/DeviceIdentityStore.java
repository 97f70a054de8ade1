package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Provides client identifiers from a single persistent source. The client identifiers are
 * generated once and stored persistently.
 */
public class DeviceIdentityStore implements DeviceIdentity {

    private final Preferences prefs;
    private final UuidGenerator uuidFactory;
    private final Map<String, String> cache;

    DeviceIdentityStore(Preferences preferences, UuidGenerator uuidFactory) {
        this.cache = new ConcurrentHashMap<>(1);
        this.prefs = preferences;
        this.uuidFactory = uuidFactory;
    }

    /**
     * @param preferenceProvider the source of the application preferences
     * @param uuidFactory        the factory providing a generator for UUIDs
     */
    public DeviceIdentityStore(PreferenceProvider preferenceProvider, UuidGenerator uuidFactory) {
        this(preferenceProvider.getPreferences(), uuidFactory);
    }

    // Parses the last 14 hex digits and keeps the low 53 bits.
    static long parseIdSuffix(String uuid) {
        String normalized = ParcelHelperBase.normalize(uuid);
        // Fourteen hex digits are 56 bits and always fit in a positive long. For example,
        // "ffffffffffffff" masks to 0x1fffffffffffff = 9007199254740991. A normalized string
        // shorter than 14 characters makes substring throw.
        return Long.parseLong(normalized.substring(normalized.length() - 14), 16) & 0x1fffffffffffffL;
    }

    /**
     * The cache is read without the lock first, then checked again under it. Only the first caller
     * for a key reads preferences or generates a UUID. A stored empty string counts as absent and
     * is replaced.
     */
    private String getOrCreateValue(String key) {
        String value = this.cache.get(key);
        if (value != null) {
            return value;
        }
        synchronized (this) {
            value = this.cache.get(key);
            if (value != null) {
                return value;
            }
            value = this.prefs.getString(key, "");
            if (StringUtils.isNotEmpty(value)) {
                this.cache.put(key, value);
                return value;
            }
            value = this.uuidFactory.generate().toString();
            this.prefs.edit().putString(key, value).apply();
            // The value is cached after it is written, so later calls skip preferences.
            this.cache.put(key, value);
        }
        return value;
    }

    @Override
    public String getTrustedDeviceId() {
        return getOrCreateValue("trusted_device_id");
    }

    @Override
    public long getClientIdSuffix() {
        return parseIdSuffix(getClientUuid());
    }

    @Override
    public String getClientUuid() {
        return getOrCreateValue("client_uuid");
    }
}
