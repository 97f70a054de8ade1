package unnamed

object SeasonalIconMapper {
    /**
     * Splits on underscores, passes each part through capitalized, and joins them with no
     * separator.
     */
    private fun capitalizeParts(s: String) =
        s.split('_').joinToString("", transform = ::capitalized)

    fun getSeasonalIconName(icon: AppIcon) =
        when (icon) {
            // F1 uses a fixed name. Every other icon is derived from its name without the
            // "ic_seasonal_" prefix.
            AppIcon.F1 -> "Seasonal-Icon-FormulaOne"
            else -> "Seasonal-Icon-${
                icon.getIconName().replace("ic_seasonal_", "")
                    .let(::capitalizeParts)
            }"
        }
}
