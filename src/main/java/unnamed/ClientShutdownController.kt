/*
 * Puts the app into a client shutdown state or takes it out again, based on feature-switch values
 * and the app's foreground and background changes. A remotely observed minimum version code is
 * compared with the app's version code. Below it, shutdownState is paused and a Shutdown event is
 * emitted. At or above it, a paused state is unpaused and treated as either a resurrection or an
 * update. While shut down, entering the foreground opens the update screen, and going to the
 * background arms an exit one minute later. The entry-points-disabled flag is kept in preferences
 * so it survives restarts, and init reads it back before subscribing.
 */
package unnamed

import com.twitter.subsystem.clientshutdown.api.AppUpdateContentViewArgs
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class ClientShutdownController(
        private val shutdownState: ThreadPoolController,
        private val preferences: Preferences,
        private val appConfig: AppConfig2,
        private val applicationLifecycle: ApplicationLifecycle,
        private val activityStarter: ComposeLauncher,
        private val applicationManager: ApplicationManager,
        private val eventLogHelper: ShutdownEventLogger,
        private val appEntryPointsHandler: AppEntryPointsHandler,
        private val contentRemovers: Set<DeleteListener>,
        private val contentRemoverRunner: ItemSubmitter,
        private val contentRemoverRunnerObserver: TransferCallback?
) : ShutdownAwareLogger {
    /**
     * Holds only the pending background-exit timer, so clearing it cancels that timer and nothing
     * else.
     */
    private val disposables = CompositeDisposable()
    /**
     * Prevents a second exit timer from being armed when background events repeat.
     */
    private var backgroundExitScheduled = false
    private var appEntryPointsDisabled: Boolean = false

    /**
     * Levels are compared as numbers with the "restricted_client_shutdown_ugc_delete_level"
     * switch. Any value other than 0 starts removal, but only 2 or more sets the delete-all flag.
     * For example, a level of 1 runs the removers with false.
     */
    enum class UgcDeleteLevel(val level: Int) {
        DELETE_NOTHING(0),
        DELETE_ALL_BUT_DRAFTS(1),
        DELETE_ALL(2)
    }

    init {
        appEntryPointsDisabled = preferences.getBoolean("is_app_entry_points_disabled", false)
        observeMinVersionCode()
        observeForegroundChanges()
        observeAllowListChanges()
        startContentRemovalIfNeeded()
    }

    /**
     * Checked only once, at construction, so removal runs only if the app is already shut down
     * when this object is built.
     */
    private fun startContentRemovalIfNeeded() {
        if (shutdownState.isShutdown()
                && FeatureSwitches.get().getInt("restricted_client_shutdown_ugc_delete_level", 0) != UgcDeleteLevel.DELETE_NOTHING.level) {
            runContentRemoval()
        }
    }

    /**
     * Returns false whenever the app is not shut down. Otherwise a level of 1 gives false and 2
     * gives true.
     */
    private fun shouldDeleteAllUgc(): Boolean {
        val deletionLevel = FeatureSwitches.get().getInt("restricted_client_shutdown_ugc_delete_level", 0)

        return shutdownState.isShutdown() && deletionLevel >= ClientShutdownController.UgcDeleteLevel.DELETE_ALL.level
    }

    private fun runContentRemoval() {
        contentRemoverRunner.submitItems(contentRemovers, shouldDeleteAllUgc(), contentRemoverRunnerObserver)
    }

    private fun observeAllowListChanges() {
        val allowListVisibilityChanges = FeatureSwitches.get().observe("restricted_client_shutdown_api_allow_list")
        // Each observer keeps its own local container, which is cleared when its stream completes.
        // It is not tied to the class-level disposables, so cancelling an exit leaves these
        // subscriptions running.
        val allowListDisposable = CompositeDisposable()
        allowListDisposable.add(allowListVisibilityChanges
                .doOnComplete { allowListDisposable.clear() }
                .subscribe { result -> updateAllowedUrls(result.value()) })
    }

    private fun observeForegroundChanges() {
        val foregroundChanges = applicationLifecycle.observeVisibilityChanges()
        val foregroundDisposable = CompositeDisposable()
        foregroundDisposable.add(foregroundChanges
                .doOnComplete { foregroundDisposable.clear() }
                .subscribe { entered ->
                    if (entered) {
                        Logger7.log(ClientShutdownController.TAG, "Entered foreground, shutdown is " + shutdownState.isShutdown())
                        if (shutdownState.isShutdown()) {
                            launchAppUpdate()
                            if (!appEntryPointsDisabled) {
                                disableAppEntryPoints()
                            }
                        }
                        cancelBackgroundExit()
                    } else {
                        // Going to the background arms the one-minute exit only while the app is
                        // shut down.
                        Logger7.log(ClientShutdownController.TAG, "Entered background, shutdown is " + shutdownState.isShutdown())
                        if (shutdownState.isShutdown()) {
                            scheduleBackgroundExit()
                        }
                    }
                })
    }

    private fun observeMinVersionCode() {
        val minVersionObservable = FeatureSwitches.get().observe("restricted_client_shutdown_min_version_code")

        val minVersionDisposable = CompositeDisposable()
        minVersionDisposable.add(minVersionObservable
                .doOnComplete { minVersionDisposable.clear() }
                .subscribe { result -> applyTargetVersion(result.code()) })
    }

    /**
     * Example: if the app is shut down and shutdownVersion() returns 120, a target of 110 is
     * handled as a resurrection because 120 > 110, while a target of 120 is handled as an update.
     */
    private fun applyTargetVersion(targetVersion: Int) {
        Logger7.log(ClientShutdownController.TAG, "Target version is $targetVersion, app is version ${appConfig.versionCode()}")
        if (appConfig.versionCode() >= targetVersion) {
            // The app is at or above the target version
            if (shutdownState.isShutdown()) {
                shutdownState.paused = false
                // Stops an exit that was armed while the app was in the background under shutdown.
                cancelBackgroundExit()
                if (shutdownState.shutdownVersion() > targetVersion) {
                    handleResurrection()
                } else {
                    handleUpdateDetected()
                }
            }
        } else {
            // The app is under the target version
            if (shutdownState.isShutdown()) return
            // Reached only when the app is not yet shut down, so the Shutdown event and its log
            // fire once per transition rather than on every emission. poolSize keeps the target
            // version.
            shutdownState.paused = true
            shutdownState.poolSize = targetVersion
            handleShutdownDetected()
        }
    }

    /**
     * Does nothing unless a timer is armed. Clearing the disposables disposes that timer.
     */
    private fun cancelBackgroundExit() {
        if (backgroundExitScheduled) {
            Logger7.log(ClientShutdownController.TAG, "Canceling background exit")
            disposables.clear()
            backgroundExitScheduled = false
        }
    }

    private fun scheduleBackgroundExit() {
        if (!backgroundExitScheduled) {
            Logger7.log(ClientShutdownController.TAG, "Scheduling background exit")
            backgroundExitScheduled = true
            // Keeps the returned handle so that cancelBackgroundExit can dispose of it before it
            // fires.
            disposables.add(BackgroundExecutor.schedule(TimeUnit.MINUTES, 1) { performBackgroundExit() })
        }
    }

    /**
     * Entry points are turned off, and the flag is persisted, before the process exits, so they
     * stay off afterwards.
     */
    private fun performBackgroundExit() {
        if (!appEntryPointsDisabled) {
            disableAppEntryPoints()
        }
        Logger7.log(ClientShutdownController.TAG, "Goodbye")
        applicationManager.exitApp()
    }

    private fun handleResurrection() {
        Logger7.log(ClientShutdownController.TAG, "Detected resurrection")
        // Resurrection and shutdown push an event onto pendingTasks. An update only logs and
        // re-enables entry points.
        shutdownState.pendingTasks.onNext(ShutdownEvent.Resurrection)
        eventLogHelper.logResurrection()
        enableAppEntryPoints()
    }

    private fun handleShutdownDetected() {
        Logger7.log(ClientShutdownController.TAG, "Detected shutdown")
        shutdownState.pendingTasks.onNext(ShutdownEvent.Shutdown)
        eventLogHelper.logShutdown()
    }

    private fun handleUpdateDetected() {
        Logger7.log(ClientShutdownController.TAG, "Detected update")
        eventLogHelper.logUpdate()
        enableAppEntryPoints()
    }

    /**
     * Updates the handler, the in-memory flag and the stored preference together. apply() writes
     * the preference asynchronously.
     */
    private fun disableAppEntryPoints() {
        appEntryPointsHandler.disable()
        appEntryPointsDisabled = true
        val editor = preferences.edit()
        editor.putBoolean("is_app_entry_points_disabled", true)
        editor.apply()
    }

    private fun enableAppEntryPoints() {
        appEntryPointsHandler.enable()
        appEntryPointsDisabled = false
        val editor = preferences.edit()
        editor.putBoolean("is_app_entry_points_disabled", false)
        editor.apply()
    }

    private fun launchAppUpdate() {
        Logger7.log(ClientShutdownController.TAG, "Launching app update")
        activityStarter
                .launchTypedWithOptions(AppUpdateContentViewArgs, NavigationOptions(NavigationOptions.PopToTarget.ROOT))
    }

    /**
     * Every message sent through this logger also reopens the update screen.
     */
    override fun log(message: String) {
        eventLogHelper.logMessage(message)
        launchAppUpdate()
    }

    override fun isShutdown(): Boolean {
        return shutdownState.isShutdown()
    }

    /**
     * A null list counts as empty. Comparing as sets ignores order and duplicates: for example,
     * ["a","a","b"] equals a stored {"b","a"}, so nothing is logged or written.
     */
    fun updateAllowedUrls(urls: List<String>?) {
        val oldAllowList = preferences.getStringSet("shutdown_allowed_urls", emptySet())
        val newAllowList = (urls ?: emptyList()).toSet()

        if (newAllowList != oldAllowList) {
            eventLogHelper.logAllowListChanged()
            val editor = preferences.edit()
            editor.putStringSet("shutdown_allowed_urls", newAllowList)
            editor.apply()
        }
    }

    companion object {
        private val TAG = "ClientShutdown"
    }
}
