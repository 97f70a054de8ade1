/*
 * Installs a dynamic delivery feature module when a mapped HostActivity resumes, and uninstalls it
 * when that activity pauses. start() subscribes to both lifecycle streams on the io scheduler.
 * Each event then goes through featureModuleFor, which takes only the first module name listed for
 * the activity's class. It also goes through hasConfig, which requires a configs entry for that
 * name. Activities that are not HostActivity, have no mapping, or map to a module without a config
 * produce no install or uninstall call.
 */
package unnamed

import com.twitter.app.dynamicdelivery.manager.DynamicDeliveryInstallManager

class ActivityFeatureModuleManager(
    private val activityLifecycle: ActivityLifecycleEvents,
    private val configs: Map<String, DynamicDeliveryConfig>,
    private val dynamicDeliveryInstallManager: DynamicDeliveryInstallManager,
    private val activityFeatureModules: Map<Class<out HostActivity>, List<String>>,
) {
    /**
     * Only the subscription setup runs on io. Events are then handled on whatever thread the
     * lifecycle streams emit on.
     */
    fun start() {
        Completable
            .fromAction(::subscribeToActivityEvents)
            .subscribeOn(io())
            .subscribe()
    }

    private fun subscribeToActivityEvents() {
        activityLifecycle.resumeEvents().subscribe(::onActivityStarted)
        activityLifecycle.pauseEvents().subscribe(::onActivityStopped)
    }

    private fun onActivityStarted(event: OnActivityResumed) {
        val activity = event.activity
        var featureModule: String? = null
        if (activity is HostActivity) {
            featureModule = featureModuleFor(activity)
        }
        installModule(featureModule)
    }

    private fun onActivityStopped(event: OnActivityPaused) {
        val activity = event.activity
        var featureModule: String? = null
        if (activity is HostActivity) {
            featureModule = featureModuleFor(activity)
        }
        uninstallModule(featureModule)
    }

    private fun installModule(featureModule: String?) {
        if (featureModule == null) {
            return
        }
        if (hasConfig(featureModule)) {
            dynamicDeliveryInstallManager.installModule(featureModule)
        }
    }

    private fun uninstallModule(featureModule: String?) {
        if (featureModule == null) {
            return
        }
        if (hasConfig(featureModule)) {
            dynamicDeliveryInstallManager.uninstallModule(featureModule)
        }
    }

    /**
     * The lookup matches the exact runtime class, so a subclass of a mapped activity finds
     * nothing. A missing or empty list gives null.
     */
    private fun featureModuleFor(activity: HostActivity): String? {
        // we only worry about the first in the list, if any.
        return activityFeatureModules[activity.javaClass].orEmpty().firstOrNull()
    }

    private fun hasConfig(featureModule: String): Boolean = configs.containsKey(featureModule)
}
