/*
 * Lists numbered icon aliases, each pairing an optional AppIcon with an activity name made by
 * appending the alias number to a fixed prefix; the two getters expose these values.
 */
package unnamed

enum class AppIconAlias constructor(
    iconId: Int,
    private val iconName: AppIcon?,
    private val inUse: Boolean = iconName != null,
    private val activityName: String? = "com.twitter.subscriptions.appicon.implementation.seasonal_icon$iconId"
) {
    ALIAS_1(1, AppIcon.ANZAC),
    ALIAS_2(2, AppIcon.EASTER),
    ALIAS_3(3, AppIcon.MASTERS),
    ALIAS_4(4, AppIcon.MLB),
    ALIAS_5(5, AppIcon.RAMADAN),
    ALIAS_6(6, AppIcon.KENTUCKY_DERBY),
    ALIAS_7(7, AppIcon.EUROVISION_FINAL),
    ALIAS_8(8, AppIcon.MAY_THE_FOURTH),
    ALIAS_9(9, AppIcon.MOTHERS_DAY),
    ALIAS_10(10, null),
    ALIAS_11(11, null),
    ALIAS_12(12, null),
    ALIAS_13(13, null),
    ALIAS_14(14, null),
    ALIAS_15(15, null),
    ALIAS_16(16, null),
    ALIAS_17(17, null),
    ALIAS_18(18, null),
    ALIAS_19(19, AppIcon.AUTUMN),
    ALIAS_20(20, null),
    ALIAS_21(21, null),
    ALIAS_22(22, null),
    ALIAS_23(23, null),
    ALIAS_24(24, null),
    ALIAS_25(25, null),
    ALIAS_26(26, AppIcon.F1);

    fun getActivityName(): String? = activityName

    fun getIconName(): AppIcon? = iconName
}
