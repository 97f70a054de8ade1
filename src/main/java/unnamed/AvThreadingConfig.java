/*
 * Maps the experiment read from FeatureSwitches at class load to access-mode codes 0 to 3 by
 * testing four names in order, so the first matching name decides the code.
 */
package unnamed;

public class AvThreadingConfig {
   private static final LineReader THREADING_CONFIG;

   public static int getAccessMode() {
      LineReader lineReader = THREADING_CONFIG;
      // A reader with nothing, or one matching none of the names, yields -1.
      if (!lineReader.hasNext()) {
         return -1;
      } else if (lineReader.matchesAny("exclusive_access")) {
         return 0;
      } else if (lineReader.matchesAny("exclusive_access_low_prio")) {
         return 1;
      } else if (lineReader.matchesAny("shared_access")) {
         return 2;
      } else {
         return lineReader.matchesAny("shared_access_low_prio") ? 3 : -1;
      }
   }

   static {
      THREADING_CONFIG = FeatureSwitches.getExperiment("android_av_threading_v4_7602");
   }
}
