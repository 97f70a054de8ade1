/*
 * Two public mutable static ints holding version parts, starting at 0 and 11.
 */
package com.torvonex;

public class AeroWitterVersiyonInt {
        public static int version1 = 0;
        public static int version2 = 11;/*.* Version Info*/
}
