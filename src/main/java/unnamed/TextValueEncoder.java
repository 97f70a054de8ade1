/*
 * Turns a cache key into strings by Base64-encoding the UTF-8 bytes of its value. A MultiCacheKey
 * is expanded into its child keys, either keeping only the first or encoding them all. Encoding
 * failures are rethrown unchecked.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class TextValueEncoder {

  /**
   * Return the first of available values encoded in {@link String} format.
   */
  public static String getFirstValue(CacheKey cacheKey) {
    try {
      if (cacheKey instanceof MultiCacheKey) {
        // An empty key list makes get(0) throw instead of returning a value.
        return encodeUtf8Value(((MultiCacheKey) cacheKey).getKeys().get(0));
      } else {
        return encodeUtf8Value(cacheKey);
      }
    } catch (UnsupportedEncodingException e) {
      // Java requires every platform to support UTF-8, so this wrapper only guards a checked
      // exception.
      throw new RuntimeException(e);
    }
  }

  /**
   * @return a list of values associated with a {@link CacheKey} encoded in {@link String} format.
   */
  public static List<String> getValues(CacheKey cacheKey) {
    try {
      List<String> valueStrings;
      if (cacheKey instanceof MultiCacheKey) {
        final List<CacheKey> keys = ((MultiCacheKey) cacheKey).getKeys();
        valueStrings = new ArrayList<String>(keys.size());
        for (int i = 0; i < keys.size(); i++) {
          // Every child key is encoded here, with no isBinary check, unlike the single-key branch.
          valueStrings.add(encodeUtf8Value(keys.get(i)));
        }
      } else {
        valueStrings = new ArrayList<String>(1);
        // A binary single key is returned as its raw value, while a non-binary one is encoded.
        valueStrings.add(cacheKey.isBinary()
          ? cacheKey.getValue()
          : encodeUtf8Value(cacheKey));
      }
      return valueStrings;
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }

  private static String encodeUtf8Value(CacheKey cacheKey) throws UnsupportedEncodingException {
    // Encodes the value's UTF-8 bytes, not the characters, so non-ASCII text turns into several
    // bytes before encoding.
    return Base64Encoder.encode(cacheKey.getValue().getBytes("UTF-8"));
  }
}
