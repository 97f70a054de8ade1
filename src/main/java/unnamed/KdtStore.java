/*
 * Reads and writes the "kdt" string in the default preferences. A read gives "" when unset, and
 * setKdt skips values that isNotEmpty rejects.
 */
package unnamed;

public class KdtStore
{
    public static String getKdt() {
        return PreferenceStores.getDefault().getString("kdt", "");
    }
    
    public static void setKdt(final String s) {
        if (StringUtilsKt.isNotEmpty(s)) {
            PreferenceStores.getDefault().edit().putString("kdt", s).apply();
        }
    }
}
