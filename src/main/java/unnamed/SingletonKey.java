/*
 * Key whose instances are all equal and share one hash derived from the class, so any instance
 * matches any other in lookups.
 */
package unnamed;

public final class SingletonKey implements com.google.android.gms.common.api.a.d {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SingletonKey;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hash(SingletonKey.class);
    }
}
