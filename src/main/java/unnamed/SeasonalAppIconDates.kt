/*
 * Pairs each seasonal AppIcon with two key strings, one for its start date and one for its end
 * date, kept in two parallel maps. Callers read either map through its getter and match the
 * entries by icon.
 */
package unnamed

object SeasonalAppIconDates {
    /**
     * Both maps list the same eleven icons, so every icon with a start key also has an end key;
     * get() on any other icon returns null.
     */
    private val startDates: Map<AppIcon, String> = mapOf(
        AppIcon.AUTUMN to "seasonal_app_icons_autumn_start_date",
        AppIcon.F1 to "seasonal_app_icons_formula_one_start_date",
        AppIcon.ANZAC to "seasonal_app_icons_anzac_start_date",
        AppIcon.EASTER to "seasonal_app_icons_easter_start_date",
        AppIcon.MASTERS to "seasonal_app_icons_masters_start_date",
        AppIcon.MLB to "seasonal_app_icons_mlb_start_date",
        AppIcon.RAMADAN to "seasonal_app_icons_ramadan_start_date",
        AppIcon.KENTUCKY_DERBY to "seasonal_app_icons_kentucky_derby_start_date",
        AppIcon.EUROVISION_FINAL to "seasonal_app_icons_eurovision_final_start_date",
        AppIcon.MAY_THE_FOURTH to "seasonal_app_icons_may_the_fourth_start_date",
        AppIcon.MOTHERS_DAY to "seasonal_app_icons_mothers_day_start_date"
    )

    /**
     * Each key repeats its start-date counterpart with end_date in place of start_date, so a new
     * icon needs an entry in both maps.
     */
    private val endDates: Map<AppIcon, String> = mapOf(
        AppIcon.AUTUMN to "seasonal_app_icons_autumn_end_date",
        AppIcon.F1 to "seasonal_app_icons_formula_one_end_date",
        AppIcon.ANZAC to "seasonal_app_icons_anzac_end_date",
        AppIcon.EASTER to "seasonal_app_icons_easter_end_date",
        AppIcon.MASTERS to "seasonal_app_icons_masters_end_date",
        AppIcon.MLB to "seasonal_app_icons_mlb_end_date",
        AppIcon.RAMADAN to "seasonal_app_icons_ramadan_end_date",
        AppIcon.KENTUCKY_DERBY to "seasonal_app_icons_kentucky_derby_end_date",
        AppIcon.EUROVISION_FINAL to "seasonal_app_icons_eurovision_final_end_date",
        AppIcon.MAY_THE_FOURTH to "seasonal_app_icons_may_the_fourth_end_date",
        AppIcon.MOTHERS_DAY to "seasonal_app_icons_mothers_day_end_date"
    )

    /**
     * Both getters return the same read-only map on every call, iterated in declaration order.
     */
    fun getStartDates(): Map<AppIcon, String> = startDates

    fun getEndDates(): Map<AppIcon, String> = endDates
}
