package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle

/**
 * Utility for generating various properties for custom tabs.
 */
internal open class ChromeTabsHelper(private val appContext: Context) {
    /**
     * Holds the first lookup result, including "chrome_not_available", so later calls skip the
     * package scan until this instance is discarded.
     */
    private var cachedPackageName: String? = null

    /**
     * Extracts the package names of all apps that handle web VIEW intents
     * and also provide a custom tabs service.
     */
    fun getCustomTabsPackages(packageManager: PackageManager): List<String> {
        // Any https URL works here; it only has to match the web VIEW filter that browsers
        // declare.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com"))
        // From M onward MATCH_ALL returns every handler, not just those marked as default, so
        // browsers without a default filter are also checked.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PackageManager.MATCH_ALL else 0
        val resolvedActivityList = packageManager.queryIntentActivities(browserIntent, flags)

        val packagesSupportingCustomTabs = mutableListOf<String>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            // Keeps only packages that also expose the custom tabs service; the result keeps the
            // order returned by queryIntentActivities.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }
        return packagesSupportingCustomTabs
    }

    fun getChromeVersion(): String? {
        // The sentinel means no custom tabs provider was found; in that case this returns null
        // without a package lookup.
        if ("chrome_not_available" != getChromePackageName()) {
            try {
                // Reads the version of this app's own package, not the resolved provider's.
                val pInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                return pInfo.versionName
            } catch (t: Exception) {
                ErrorReporter.report(t)
            }
        }
        return null
    }

    /**
     * Synchronized so concurrent callers neither scan twice nor see a half-written cache.
     */
    @Synchronized
    open fun getChromePackageName(): String? {
        if (isNotEmpty(cachedPackageName)) return cachedPackageName
        val pm = appContext.packageManager
        // Get default VIEW intent handler.
        val activityIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse("http://www.doesnotexist0c8b2dac61204d9db6ab0d4a87862103.com"))
        var defaultViewHandlerPackageName: String? = null
        try {
            // Gives the user's default handler for this URL, if one is set; failures leave the
            // default unknown.
            val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
            if (defaultViewHandlerInfo != null) {
                defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo?.packageName
            }
        } catch (e: Exception) {
            // ignore
        }
        // Get all apps that can handle VIEW intents and support custom tabs.
        val resolvedActivityList = getCustomTabsPackages(pm)
        // Branch order sets priority: a single provider, then the default handler, then the listed
        // Chrome channels, then the first provider found.
        cachedPackageName = when {
            resolvedActivityList.size == 1 -> {
                // If there is only one package, use it
                resolvedActivityList[0]
            }
            isNotEmpty(defaultViewHandlerPackageName) && resolvedActivityList.contains(
                    defaultViewHandlerPackageName) -> {
                // If the default VIEW handler supports custom tabs, use it
                defaultViewHandlerPackageName
            }
            resolvedActivityList.contains("com.android.chrome") -> {
                "com.android.chrome"
            }
            resolvedActivityList.contains("com.chrome.beta") -> {
                "com.chrome.beta"
            }
            resolvedActivityList.contains("com.chrome.dev") -> {
                "com.chrome.dev"
            }
            resolvedActivityList.contains("com.google.android.apps.chrome") -> {
                "com.google.android.apps.chrome"
            }
            resolvedActivityList.size > 1 -> {
                resolvedActivityList[0]
            }
            else -> {
                "chrome_not_available"
            }
        }
        return cachedPackageName
    }

    /**
     * Opens a new Chrome Custom tabs session.
     */
    open fun openSession(
        client: CustomTabsClient,
        callbacks: CustomTabsCallbackHolder.CustomTabsCallbacks
    ): CustomTabsSession {
        return client.newSession(callbacks)
    }

    /**
     * advisory method for chrome to pre-fetch url.
     * @param customTabsSession gained by [openSession]
     * @param url the target uri to be prefetched
     */
    open fun mayLaunchUrl(
        customTabsSession: CustomTabsSession,
        url: Uri,
        extras: Bundle?,
        otherLikelyBundles: List<Bundle>?
    ): Boolean {
        return customTabsSession.mayLaunchUrl(url, extras, otherLikelyBundles)
    }

    open fun warmup(client: CustomTabsClient): Boolean {
        return client.warmup(0L)
    }

    companion object
}
