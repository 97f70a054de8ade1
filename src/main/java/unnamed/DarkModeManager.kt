/*
 * Keeps the app's dark-mode state (ON, OFF, AUTO) and appearance in memory and in preferences, and
 * pushes the state into AppCompat's process-wide default night mode. Changing either setting
 * through the apply methods saves it. It then either makes AppCompat re-apply night mode, or
 * restarts the current activity and opens a recreation round. During a round, the companion's
 * shared flag and set of component names let initActivity recreate each other activity class once
 * as it comes up. The round ends when the task root passes through. createThemeState and
 * applyTheme combine the settings with the system or twilight night signal to theme an activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import com.twitter.app.TwitterApplication

class DarkModeManager(
    private val darkModeStatePreferences: DarkModeStatePreferences,
    private val darkModeAppearanceStatePreferences: DarkModeAppearanceStore,
    private val twitterTwilightManager: TwilightManager,
    private val themeApplier: ThemeApplier
) {
    /**
     * Both fields start from the stored preferences and change only through applyDarkModeState and
     * applyAppearance, which also write the new value back.
     */
    var darkModeState: DarkModeStatePreferences.State = darkModeStatePreferences.darkModeStatePrefValue
        private set
    var darkModeAppearance: DarkModeAppearanceStore.DarkModeAppearance =
        darkModeAppearanceStatePreferences.getDarkModeAppearance()
        private set

    /**
     * Construction alone changes global AppCompat state, and currentInstance builds a new manager
     * on every call, so each call re-applies the stored state.
     */
    init {
        setNightModeState(darkModeState)
    }

    @JvmOverloads
    fun applyAppearance(
        activity: Activity,
        newAppearance: DarkModeAppearanceStore.DarkModeAppearance,
        refreshable: Refreshable4? = null
    ) {
        val previous = darkModeAppearance
        // Setting the same appearance again does nothing: nothing is saved, night mode is not
        // touched and no activity restarts.
        if (previous == newAppearance) return
        darkModeAppearance = newAppearance
        darkModeAppearanceStatePreferences.setDarkModeAppearance(newAppearance)
        // With the flag on and the configuration already in night mode, the activity is not
        // restarted. Setting OFF first makes the second call a real change of the default mode,
        // and AppCompat acts only on a changed value.
        if (DarkModeFlags.isDarkModeEnabled() && isNightModeEnabled(activity.resources)) {
            setNightModeState(DarkModeStatePreferences.State.OFF)
            setNightModeState(darkModeState)
            return
        }
        // The state is unchanged and the appearance differs, so shouldRecreate takes its
        // appearance branch: state ON gives true, OFF gives false, and AUTO gives whatever the
        // twilight manager reports.
        if (shouldRecreate(darkModeState, previous)) {
            refreshable?.refresh()
            // Starting the round before the restart records this activity's name, so the restarted
            // copy is not recreated again by initActivity.
            startRecreation(activity)
            restartActivity(activity)
        }
    }

    @JvmOverloads
    fun applyDarkModeState(
        activity: Activity,
        newState: DarkModeStatePreferences.State,
        refreshable: Refreshable4? = null
    ) {
        val oldState = darkModeState
        if (oldState == newState) return
        darkModeState = newState
        darkModeStatePreferences.setDarkModeState(newState)
        setNightModeState(darkModeState)
        // A recreation round opens on every real state change, even when this activity is not
        // restarted, so other activities are recreated as they pass through initActivity.
        startRecreation(activity)
        // Passing the current appearance makes shouldRecreate see only a state change; with the
        // flag off, every change among ON, OFF and AUTO returns true there.
        if (shouldRecreate(oldState, darkModeAppearance)) {
            refreshable?.refresh()
            restartActivity(activity)
        }
    }

    fun createThemeState(resources: Resources): ThemeVariant {
        // With the flag on, the system configuration decides; otherwise the twilight manager does.
        val systemDarkMode = if (DarkModeFlags.isDarkModeEnabled()) {
            isNightModeEnabled(resources)
        } else {
            twitterTwilightManager.isNight()
        }
        return ThemeVariant.resolveTheme(darkModeState, darkModeAppearance, systemDarkMode)
    }

    fun applyTheme(activity: Activity) {
        setNightModeState(darkModeState)
        themeApplier.apply(activity, createThemeState(activity.resources))
    }

    fun initActivity(activity: Activity) {
        // Order matters: the sync can open a round with no exempt activity, and recreateIfNeeded
        // then recreates this same activity.
        syncWithSystemNightMode(activity)
        recreateIfNeeded(activity)
    }

    private fun syncWithSystemNightMode(activity: Activity) {
        // Runs only when AppCompat's default night mode is 0 (MODE_NIGHT_AUTO_TIME). The stored
        // dark flag is then kept equal to the configuration, and a mismatch opens a recreation
        // round.
        if (AppCompatDelegate.getDefaultNightMode() != 0) return
        val systemNight = isNightModeEnabled(activity.resources)
        if (darkModeStatePreferences.isDarkModeEnabled != systemNight) {
            startRecreation(null)
            darkModeStatePreferences.isDarkModeEnabled = systemNight
        }
    }

    fun shouldRecreate(
        oldState: DarkModeStatePreferences.State,
        oldAppearance: DarkModeAppearanceStore.DarkModeAppearance
    ): Boolean {
        // With the dark-mode flag on, no restart is ever requested; the appearance is checked
        // before the state, and if neither changed the result is false.
        if (DarkModeFlags.isDarkModeEnabled()) return false
        val appearanceChanged = darkModeAppearance != oldAppearance
        val stateChanged = darkModeState != oldState
        val systemNight = twitterTwilightManager.isNight()
        return when {
            appearanceChanged -> when (darkModeState) {
                DarkModeStatePreferences.State.ON -> true
                DarkModeStatePreferences.State.OFF -> false
                DarkModeStatePreferences.State.AUTO -> systemNight
            }

            stateChanged -> when {
                oldState == DarkModeStatePreferences.State.AUTO ||
                    darkModeState == DarkModeStatePreferences.State.AUTO -> true
                darkModeState == DarkModeStatePreferences.State.ON ->
                    oldState == DarkModeStatePreferences.State.OFF || !systemNight
                darkModeState == DarkModeStatePreferences.State.OFF ->
                    oldState == DarkModeStatePreferences.State.ON || systemNight
                else -> true
            }

            else -> false
        }
    }
    companion object {
        /**
         * Shared by all instances for the whole process: whether a recreation round is open, and
         * which component names were already recreated in it.
         */
        private var recreating = false
        private val recreatedActivities = hashSetOf<String>()

        /**
         * Made from the app's stored dark-mode settings.
         */
        @JvmStatic
        fun currentInstance(): DarkModeManager = TwitterApplication.getAppContext().let {
            DarkModeManager(DarkModeStatePreferences(it), DarkModeAppearanceStore(it), TwilightManager(), ThemeApplier())
        }

        /**
         * Masks uiMode with UI_MODE_NIGHT_MASK (48) and compares the result to UI_MODE_NIGHT_YES
         * (32), so this reads the configuration, not the stored preference.
         */
        @JvmStatic
        fun isNightModeEnabled(resources: Resources): Boolean =
            (resources.configuration.uiMode and 48) == 32

        private fun recreateIfNeeded(activity: Activity) {
            if (!recreating) return
            // Keys are short component names, so two open instances of one activity class share an
            // entry and only the first one seen is recreated.
            val key = activity.componentName.flattenToShortString()
            if (!recreatedActivities.contains(key)) {
                recreatedActivities.add(key)
                activity.recreate()
            }
            // The round ends when the task root comes through, whether or not it was recreated
            // just now; later activities are then left alone.
            if (activity.isTaskRoot) {
                finishRecreation()
            }
        }

        private fun restartActivity(activity: Activity) {
            activity.finish()
            // The restart is a finish plus a fresh start of the same class, with none of the old
            // intent's extras carried over.
            activity.startActivity(Intent(activity, activity.javaClass))
            activity.overridePendingTransition(RestartAnimations.enter, RestartAnimations.exit)
        }

        private fun startRecreation(activity: Activity?) {
            recreating = true
            // Each start drops the previous round's list; passing null exempts no activity.
            recreatedActivities.clear()
            activity?.componentName?.flattenToShortString()?.let(recreatedActivities::add)
            ActivityRecreator.recreate(DarkModeManager::class.java)
        }

        private fun setNightModeState(state: DarkModeStatePreferences.State) {
            AppCompatDelegate.setDefaultNightMode(
                when (state) {
                    DarkModeStatePreferences.State.ON -> 2
                    DarkModeStatePreferences.State.OFF -> 1
                    DarkModeStatePreferences.State.AUTO ->
                        if (DarkModeFlags.isDarkModeEnabled()) -1 else 0
                }
            )
        }

        private fun clearRecreation() {
            recreating = false
            recreatedActivities.clear()
        }

        private fun finishRecreation() {
            clearRecreation()
            ActivityRecreator.recreate(DarkModeManager::class.java)
        }
    }
}
