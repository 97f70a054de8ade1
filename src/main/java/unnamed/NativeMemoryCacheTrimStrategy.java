/*
 * Maps a memory trim type to the fraction of native cache to release: 1.0 for backgrounding and
 * the three low-memory cases, 0.0 when near the Dalvik heap limit.
 */
package unnamed;

/** Strategy that asks native caches to release as much memory as possible. */
public class NativeMemoryCacheTrimStrategy implements y9o.a {
    @Override
    public double getTrimRatio(final MemoryTrimType trimType) {
        switch (trimType) {
            case OnCloseToDalvikHeapLimit:
                return 0.0;
            case OnAppBackgrounded:
            case OnSystemMemoryCriticallyLowWhileAppInForeground:
            case OnSystemLowMemoryWhileAppInForeground:
            case OnSystemLowMemoryWhileAppInBackground:
                return 1.0;
            default:
                // Unlisted trim types are logged and release nothing.
                a8g.A("NativeMemoryCacheTrimStrategy", "unknown trim type: %s", trimType);
                return 0.0;
        }
    }
}
