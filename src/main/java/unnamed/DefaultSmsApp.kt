/*
 * A messaging share target that lists the provider's default SMS package when known, otherwise two
 * fixed package names, and always reports ANDROID_SMS.
 */
package unnamed

class DefaultSmsApp(defaultAppProvider: DefaultSmsPackageProvider) : ShareTarget2(
    packages = defaultAppProvider.defaultSmsPackage?.let { listOf(it) }
        ?: listOf("com.android.mms", "com.google.android.apps.messaging"),
    category = ShareCategory.MESSAGING
) {
    override fun getShareVariant(forShareChooser: Boolean): ShareTarget =
        ShareTarget.ANDROID_SMS
}
