/*
 * Empty sealed base extending FontFamilies with fixed arguments false and null.
 */
package unnamed

internal sealed class SheetBase private constructor() : FontFamilies(false, null)
