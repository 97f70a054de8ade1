/*
 * Fetches a string from resources through ViewLookup2, and Preconditions.checkNotNull throws if it
 * is null.
 */
package unnamed;

import android.content.res.Resources;
import dagger.internal.Preconditions;

public final class ResourceStringProvider implements Provider3<String> {
    public static String getStringFromResources(Resources resources) {
        return Preconditions.checkNotNull(ViewLookup2.getStringOne(resources));
    }
}
