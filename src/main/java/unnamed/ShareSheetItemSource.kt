/*
 * Finds the installed activities that can handle an item's share intent and keeps only those whose
 * package belongs to a configured share target. query builds the intent with the current session
 * token and asks PackageManager for matching activities. It then pairs each activity with its
 * target through a package-name map. Each pair becomes a SharePackageInfo that carries an icon,
 * labels and a ShareIntentProvider. An activity is dropped when AppInfoProvider gives no icon or
 * an empty app name.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources

/**
 * Queries for which share sheet items a certain item can be shared
 */
internal class ShareSheetItemSource(
    private val resources: Resources,
    private val packageManager: PackageManager,
    private val shareTargets: Set<ShareTarget2>,
    private val appInfoProvider: AppInfoProvider,
    private val shareSessionTokenRepository: KeyHolder
) : ListDataSource<ShareableItem, List<SharePackageInfo>> {

    override fun query(args: ShareableItem): List<SharePackageInfo> {
        // The token is read once, so the intent and every ShareIntentProvider get the same value.
        val sessionToken = shareSessionTokenRepository.token
        val intent = args.createShareIntent(resources, sessionToken)
        // The order of the resolved activities carries through to the returned list.
        val resolveInfos = packageManager.queryIntentActivities(intent, 0)
        return buildShareItems(matchResolveInfos(resolveInfos), args, intent, sessionToken)
    }

    /**
     * Maps a resolve info to the found share target using the package name as a key
     *
     * @return [List] of pairs of [ResolveInfo] and [ShareTarget2] whose packageName matches that of the [ResolveInfo]
     */
    private fun matchResolveInfos(resolveInfos: List<ResolveInfo>): List<Pair<ResolveInfo, ShareTarget2>> {
        // An activity whose package maps to no share target is skipped silently.
        return resolveInfos.mapNotNull { resInfo ->
            targetsByPackage[resInfo.activityInfo.packageName]?.run { Pair(resInfo, this) }
        }
    }

    /**
     * The map is built on first use; if two targets list the same package name, toMap keeps the
     * one that comes later in set iteration.
     */
    private val targetsByPackage by lazy {
        shareTargets.asSequence()
                .flatMap { target -> target.packageNames.asSequence().map { packageName -> packageName to target } }
                .toMap()
    }

    private fun buildShareItems(targets: List<Pair<ResolveInfo, ShareTarget2>>,
                                sharedItem: ShareableItem,
                                intent: Intent,
                                sessionToken: String): List<SharePackageInfo> {
        val location = sharedItem.getShareContent(resources)
        return targets.mapNotNull { (resInfo, shareTarget) ->
            val activityInfo = resInfo.activityInfo
            val packageName = activityInfo.packageName
            val activityName = activityInfo.name
            val icon = appInfoProvider.getIcon(packageName)
            val appName = appInfoProvider.getAppName(packageName)
            val intentProvider = ShareIntentProvider(intent, sharedItem, resInfo, location, shareTarget, sessionToken)
            // An icon and a non-empty app name are both required; if either is missing, the
            // activity is left out.
            if (icon != null && StringHelpers.isNotEmpty(appName)) {
                SharePackageInfo(
                        icon,
                        resInfo.loadLabel(packageManager).toString(),
                        appName,
                        intentProvider,
                        packageName,
                        activityName)
            } else {
                null
            }
        }
    }
}
