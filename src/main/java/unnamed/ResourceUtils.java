/*
 * Looks up the resource package name and fetches strings by resource name, returning a fallback or
 * null instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * A helper class to manage resources.
 */
public final class ResourceUtils {

    /**
     * Falls back to the context's own package name when the anchor resource id cannot be resolved.
     */
    public static String getResourcePackageName2(Context context) {
        String string;
        try {
            string = context.getResources().getResourcePackageName(PackageResourceIds.anchor);
        } catch (Resources.NotFoundException e) {
            string = context.getPackageName();
        }
        return string;
    }

    public static final String getStringByName(String name, Resources resources, String packageName) {
        int identifier = resources.getIdentifier(name, "string", packageName);
        String str = null;
        // getIdentifier returns 0 when no string has that name, so the result stays null; a failed
        // lookup also leaves it null.
        if (identifier != 0) {
            try {
                str = resources.getString(identifier);
            } catch (Resources.NotFoundException e) {
            }
        }
        return str;
    }
}
