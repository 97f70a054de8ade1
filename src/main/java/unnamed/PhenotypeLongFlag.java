/*
 * Long flag whose stored string is parsed with Long.parseLong; unparsable text is logged with the
 * flag name and gives null instead of throwing.
 */
package unnamed;

import android.util.Log;

final class PhenotypeLongFlag extends ima0 {
  PhenotypeLongFlag(yla0 config, String str, Long l, boolean supportsMultiprocessMode) {
    super(config, str, l, true, null);
  }

  @Override
  final Object a(Object obj) {
    try {
      return Long.parseLong((String) obj);
    } catch (NumberFormatException unused) {
      String name = super.c();
      int length = String.valueOf(name).length();
      String value = (String) obj;
      // 25 is the length of the two fixed pieces "Invalid long value for " and ": ", so the
      // builder is sized up front.
      Log.e("PhenotypeFlag", new StringBuilder(length + 25 + value.length()).append("Invalid long value for ").append(name).append(": ").append(value).toString());
      return null;
    }
  }
}
