/*
 * Stores heart-asset URLs per theme name and keeps the theme names in first-registration order.
 */
package unnamed

class ThemeRegistry {
    private val themes = mutableMapOf<String, CustomHeartAssetUrls>()
    val themeNames = mutableListOf<String>()

    fun getTheme(themeName: String): CustomHeartAssetUrls? = themes[themeName]

    fun updateTheme(themeName: String, borderUrl: String?, fillUrl: String?) {
        // A new theme starts with both URLs null. A null argument keeps the existing URL, so one
        // call can update a single URL.
        val theme = themes.getOrPut(themeName) { CustomHeartAssetUrls(null, null) }
        with(theme) {
            this.borderUrl = borderUrl ?: this.borderUrl
            this.fillUrl = fillUrl ?: this.fillUrl
        }

        if (!themeNames.contains(themeName)) {
            themeNames.add(themeName)
        }
    }

    fun getThemeCount() = themes.size
}
