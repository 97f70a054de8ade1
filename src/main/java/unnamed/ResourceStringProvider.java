package unnamed;

import android.content.res.Resources;

public final class ResourceStringProvider implements Provider3<String> {
    public static String getStringFromResources(Resources resources) {
        return ProviderUtils3.checkNotNull(ViewLookup2.getStringOne(resources));
    }
}
