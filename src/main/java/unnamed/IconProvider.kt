/*
 * Exposes six font families, each pairing a font resource with its matching weight.
 */
package unnamed

internal object IconProvider {
    /**
     * Each family is built on first access and then reused. Kotlin's default lazy mode
     * synchronizes that first build.
     */
    val normalFont: FontFamilyInfo by lazy { resourceFont(FontResources.normal, FontWeight.normal) }
    val boldFont: FontFamilyInfo by lazy { resourceFont(FontResources.bold, FontWeight.bold) }
    val semiBoldFont : FontFamilyInfo by lazy { resourceFont(FontResources.semiBold, FontWeight.semiBold) }
    val lightFont: FontFamilyInfo by lazy { resourceFont(FontResources.light, FontWeight.light) }
    val mediumFont: FontFamilyInfo by lazy { resourceFont(FontResources.medium, FontWeight.medium) }
    val heavyFont: FontFamilyInfo by lazy { resourceFont(FontResources.heavy, FontWeight.heavy) }
}
