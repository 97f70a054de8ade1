/*
 * Builds a FontFamilyResolver from the given fonts, keeping them in argument order.
 */
package unnamed

fun FontFamily(vararg fonts: Font): FontFamilyResolver = FontListFamily(fonts.asList())
