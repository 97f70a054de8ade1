// Stand-in for ExoPlayer 2's ContentMetadata (media engine, not served as a jar), under the name its callers use: named values kept for a cached resource.
package unnamed;

public interface CacheContentMetadata {
    String get(String name, String defaultValue);

    long get(String name, long defaultValue);
}
