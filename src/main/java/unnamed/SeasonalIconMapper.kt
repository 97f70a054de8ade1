package unnamed

object SeasonalIconMapper {
    /**
     * Splits on underscores, upper-cases each part's first letter, and joins them with no
     * separator.
     */
    private fun capitalizeParts(s: String) =
        s.split('_').joinToString("", transform = { it.replaceFirstChar(Char::uppercaseChar) })

    fun getSeasonalIconName(icon: AppIcon) =
        when (icon) {
            // F1 uses a fixed name. Every other icon is derived from its name without the
            // "ic_seasonal_" prefix.
            AppIcon.F1 -> "Seasonal-Icon-FormulaOne"
            else -> "Seasonal-Icon-${
                icon.iconName.replace("ic_seasonal_", "")
                    .let(::capitalizeParts)
            }"
        }
}
