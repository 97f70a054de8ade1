/*
 * Holds one integer style identifier as a compile-time constant.
 */
package unnamed;

public final class StyleResourceIds {
   public static final int STYLE_ID = 2132213783;
}
