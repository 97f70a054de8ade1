/*
 * The default create() builds WeaverFeatures from lambdas, so each flag is read from feature
 * switches, build flags or preferences when it is evaluated, not once at creation. The switch and
 * preference reads default to false.
 */
package unnamed

interface WeaverViewFlags {
    fun create(): WeaverFeatures {
        return WeaverFeatures(
            assertsEnabledFlag = {
                FeatureSwitches.getCurrent().getBoolean("android_weaver_view_delegate_binder_asserts_enabled", false)
            },
            processorEnabledFlag =
            {
                FeatureSwitches.getCurrent().getBoolean("weaver_view_processor_enabled", false)
            },
            { BuildFlags.isDebug() },
            { BuildFlags.isInternal() },
            logcatEnabledFlag = { Preferences.getDefault().getBoolean("weaver_logcat_enabled", false) },
        )
    }
}
