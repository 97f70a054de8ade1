/*
 * Enumerates the selectable app icons, pairing each constant with a name string and an integer id.
 * Every id equals the constant's position plus one, running 1 to 43 with none repeated, so ids and
 * declaration order stay in step only while new constants are appended with the next number.
 */
package unnamed

enum class AppIcon(val iconName: String, val id: Int) {
    /**
     * The only constant whose name string ends in "_id" and carries neither the ic_app_icon_ nor
     * the ic_seasonal_ prefix.
     */
    DEFAULT("ic_default_id", 1),
    APP_ICON_2("ic_app_icon_2", 2),
    APP_ICON_3("ic_app_icon_3", 3),
    APP_ICON_4("ic_app_icon_4", 4),
    APP_ICON_5("ic_app_icon_5", 5),
    APP_ICON_6("ic_app_icon_6", 6),
    APP_ICON_7("ic_app_icon_7", 7),
    APP_ICON_8("ic_app_icon_8", 8),
    DAYTONA("ic_seasonal_daytona", 9),
    NBA1("ic_seasonal_nba1", 10),
    NBA2("ic_seasonal_nba2", 11),
    SUPER_BOWL_1("ic_seasonal_superbowl1", 12),
    SUPER_BOWL_2("ic_seasonal_superbowl2", 13),
    VALENTINES_DAY_1("ic_seasonal_valentines_day1", 14),
    VALENTINES_DAY_2("ic_seasonal_valentines_day2", 15),
    NEW_ZEALAND_PRIDE_1("ic_seasonal_new_zealand_pride1", 16),
    NEW_ZEALAND_PRIDE_2("ic_seasonal_new_zealand_pride2", 17),
    BEIJING_OLYMPICS_1("ic_seasonal_beijing_olympics1", 18),
    BEIJING_OLYMPICS_2("ic_seasonal_beijing_olympics2", 19),
    BLACK_HISTORY("ic_seasonal_black_history", 20),
    /**
     * Constant name and string differ here: NEW_YEAR_1 maps to "ic_seasonal_lunar_new_year1", so
     * lookups by string must use iconName, not name.
     */
    NEW_YEAR_1("ic_seasonal_lunar_new_year1", 21),
    NEW_YEAR_2("ic_seasonal_lunar_new_year2", 22),
    WINTER_1("ic_seasonal_winter1", 23),
    WINTER_2("ic_seasonal_winter2", 24),
    SUMMER_1("ic_seasonal_summer1", 25),
    SUMMER_2("ic_seasonal_summer2", 26),
    AUTUMN("ic_seasonal_autumn", 27),
    EARTH_HOUR("ic_seasonal_earth_hour", 28),
    HOLI("ic_seasonal_holi", 29),
    NCAA("ic_seasonal_ncaa", 30),
    PRIDE_SOUTHERN("ic_seasonal_pride_southern", 31),
    ST_PATRICKS_DAY("ic_seasonal_st_patricks_day", 32),
    WOMANS_DAY("ic_seasonal_womans_day", 33),
    F1("ic_seasonal_f1", 34),
    ANZAC("ic_seasonal_anzac", 35),
    EASTER("ic_seasonal_easter", 36),
    MASTERS("ic_seasonal_masters", 37),
    MLB("ic_seasonal_mlb", 38),
    RAMADAN("ic_seasonal_ramadan", 39),
    KENTUCKY_DERBY("ic_seasonal_kentucky_derby", 40),
    EUROVISION_FINAL("ic_seasonal_eurovision_final", 41),
    MAY_THE_FOURTH("ic_seasonal_may_the_fourth", 42),
    MOTHERS_DAY("ic_seasonal_mothers_day", 43),
}
