/*
 * Holds a fixed lookup from AppIcon values to drawable resource ids, so callers can resolve the
 * image for a chosen icon.
 */
package unnamed

object AppIconMap {

    /**
     * Read-only map built once when the object initializes; an AppIcon with no entry here gets
     * null from get, so an icon needs a line here to resolve a drawable, and a repeated key in
     * mapOf keeps only its last value.
     */
    val appIconResources: Map<AppIcon, Int> = mapOf(
        AppIcon.APP_ICON_2 to AppIconDrawables.app_icon_2,
        AppIcon.APP_ICON_3 to AppIconDrawables.app_icon_3,
        AppIcon.APP_ICON_4 to AppIconDrawables.app_icon_4,
        AppIcon.APP_ICON_5 to AppIconDrawables.app_icon_5,
        AppIcon.APP_ICON_6 to AppIconDrawables.app_icon_6,
        AppIcon.APP_ICON_7 to AppIconDrawables.app_icon_7,
        AppIcon.APP_ICON_8 to AppIconDrawables.app_icon_8,
        AppIcon.AUTUMN to AppIconDrawables.autumn,
        AppIcon.F1 to AppIconDrawables.f1,
        AppIcon.ANZAC to AppIconDrawables.anzac,
        AppIcon.EASTER to AppIconDrawables.easter,
        AppIcon.MASTERS to AppIconDrawables.masters,
        AppIcon.MLB to AppIconDrawables.mlb,
        AppIcon.RAMADAN to AppIconDrawables.ramadan,
        AppIcon.KENTUCKY_DERBY to AppIconDrawables.kentucky_derby,
        AppIcon.EUROVISION_FINAL to AppIconDrawables.eurovision_final,
        AppIcon.MAY_THE_FOURTH to AppIconDrawables.may_the_fourth,
        AppIcon.MOTHERS_DAY to AppIconDrawables.mothers_day
    )
}
