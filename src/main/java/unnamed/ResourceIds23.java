/*
 * Holds two int constants, each assigned once in a static initializer.
 */
package unnamed;

public final class ResourceIds23 {

   public static final int TITLE_STYLE;

   public static final int SUBTITLE_STYLE;

   static {
      TITLE_STYLE = 2132213817;
      SUBTITLE_STYLE = 2132213824;
   }
}
