/*
 * Builds a map key that pairs a class with a string, returned as a ClassStringKey.
 */
package unnamed;

public final class KeyFactory {
    public static FleetlineAudioSpaceItemBinderMapKey createKey(final Class<?> userAccountClazz, final String mDomainName) {
        return new ClassStringKey(userAccountClazz, mDomainName);
    }
}
