package unnamed;

import android.net.Uri;

/**
 * A cache key for animation resources
 */
public class AnimationResourceUri implements CacheKey {

    private final String uriPrefix;
    private final boolean useValueEquality;

    public AnimationResourceUri(int resourceId, boolean useValueEquality) {
        this.uriPrefix = "anim://" + resourceId;
        this.useValueEquality = useValueEquality;
    }

    @Override
    public String getUri() {
        return uriPrefix;
    }

    @Override
    public boolean matches(Uri uri) {
        return uri.toString().startsWith(uriPrefix);
    }

    @Override
    public boolean isRemote() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        // Based on the flag, either compare keys by their uri value,
        // or use object reference equality.
        if (!useValueEquality) {
            return super.equals(o);
        }
        if (this == o) return true;
        // Requires the exact class, so an instance of a subclass never equals this key.
        if (o == null || getClass() != o.getClass()) return false;
        AnimationResourceUri that = (AnimationResourceUri) o;
        return uriPrefix.equals(that.uriPrefix);
    }

    @Override
    public int hashCode() {
        // Based on the flag, either hash the uri value,
        // or use object reference hashcode.
        if (!useValueEquality) {
            // Each mode pairs with the same mode in equals, so equal keys hash alike.
            return super.hashCode();
        }
        return uriPrefix.hashCode();
    }
}
