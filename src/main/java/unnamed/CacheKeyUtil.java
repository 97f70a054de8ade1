/*
 * Derives a cache key for an ExoPlayer DataSpec: its explicit key when set, otherwise the string
 * form of its URI.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class CacheKeyUtil {

  static {
    u74 instance = u74.a;
  }

  public static String getCacheKey(DataSpec dataSpec) {
    return resolveCacheKey(dataSpec);
  }

  public static String resolveCacheKey(DataSpec dataSpec) {
    return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
  }

}
