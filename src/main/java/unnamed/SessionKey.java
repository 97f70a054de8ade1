package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * Key representing an object cached in a session store. It is a composite key of a
 * MemCacheKey for the region of the object, in addition to the UserIdentifier that it relates to.
 */
public class SessionKey {

    private final MemCacheKey key;
    private final UserIdentifier userIdentifier;

    /**
     * Constructor creating a key to the session store with a MemCacheKey composed of the region and
     * value and a default UserIdentifier.
     *
     * @param region String corresponding to the region parameter of a MemCacheKey
     * @param value  String corresponding to the value parameter of a MemCacheKey.
     */
    public SessionKey(String region, String value) {
        // Keys built without a user carry UserIdentifier.UNDEFINED and match only other keys that
        // also carry it.
        this(region, value, UserIdentifier.UNDEFINED);
    }


    /**
     * Constructor creating a key to the session store with a MemCacheKey composed of the region and
     * value and a given UserIdentifier.
     *
     * @param region         String corresponding to the region parameter of a MemCacheKey.
     * @param value          String corresponding to the value parameter of a MemCacheKey.
     * @param userIdentifier UserIdentifier that given key relates to.
     */
    public SessionKey(String region, String value, UserIdentifier userIdentifier) {
        this(new MemCacheKey(region, value), userIdentifier);
    }

    /**
     * Constructor creating a key to the session store with a given MemCacheKey and a given
     * UserIdentifier.
     *
     * @param key            MemCacheKey of the cached object
     * @param userIdentifier UserIdentifier that given key relates to.
     */
    public SessionKey(MemCacheKey key, UserIdentifier userIdentifier) {
        // Both must be non-null, because equals dereferences them without a check.
        this.key = key;
        this.userIdentifier = userIdentifier;
    }

    public MemCacheKey getKey() {
        return key;
    }

    public UserIdentifier getUserIdentifier() {
        return userIdentifier;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Exact class match, so an instance of a subclass never equals a SessionKey.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        SessionKey that = (SessionKey) obj;

        return key.equals(that.key) && userIdentifier.equals(that.userIdentifier);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping hash and equality consistent.
        return ObjectUtils.hash(key, userIdentifier);
    }
}
