/*
 * Pairs each listed AppIcon value with the Int that AppIconResources holds for it, so a chosen
 * icon can be turned into its resource value with a single map lookup.
 */
package unnamed

object AppIconMapping {
    /**
     * Holds 18 entries in the order written, because mapOf keeps insertion order; get for any
     * AppIcon not listed here returns null rather than a default value.
     */
    val iconResourceMap: Map<AppIcon, Int> = mapOf(
        AppIcon.APP_ICON_2 to AppIconResources.appIcon2,
        AppIcon.APP_ICON_3 to AppIconResources.appIcon3,
        AppIcon.APP_ICON_4 to AppIconResources.appIcon4,
        AppIcon.APP_ICON_5 to AppIconResources.appIcon5,
        AppIcon.APP_ICON_6 to AppIconResources.appIcon6,
        AppIcon.APP_ICON_7 to AppIconResources.appIcon7,
        AppIcon.APP_ICON_8 to AppIconResources.appIcon8,
        AppIcon.AUTUMN to AppIconResources.autumn,
        AppIcon.F1 to AppIconResources.f1,
        AppIcon.ANZAC to AppIconResources.anzac,
        AppIcon.EASTER to AppIconResources.easter,
        AppIcon.MASTERS to AppIconResources.masters,
        AppIcon.MLB to AppIconResources.mlb,
        AppIcon.RAMADAN to AppIconResources.ramadan,
        AppIcon.KENTUCKY_DERBY to AppIconResources.kentuckyDerby,
        AppIcon.EUROVISION_FINAL to AppIconResources.eurovisionFinal,
        AppIcon.MAY_THE_FOURTH to AppIconResources.mayTheFourth,
        AppIcon.MOTHERS_DAY to AppIconResources.mothersDay,
    )
}
