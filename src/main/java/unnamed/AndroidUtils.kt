/*
 * Groups static Android helpers for process identity, launch source, package metadata, system UI
 * flags, the clipboard, app choosers and input devices. Three nullable caches hold the results of
 * isMainProcess, isLaunchedFromLauncher and getPackageInfo2: each is filled on its first
 * successful computation and then returned without querying the system again. openUri and
 * startShareChooser share one chooser path. That path relies on queryOtherApps on older releases
 * and on getOwnPackageComponents from Android Q on, so the app itself is not offered as a target.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.hardware.input.InputManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Parcelable
import android.os.Process
import android.view.View
import java.io.File
import java.nio.charset.Charset
import java.util.Locale

object AndroidUtils {

    /**
     * Replaces all system UI flags at once: content is laid out behind the hidden status and
     * navigation bars, and the sticky immersive flag lets a swipe show the bars only for a moment.
     */
    private const val SYSTEM_UI_FLAGS_IMMERSIVE =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    /**
     * Null means not yet computed; after the first call the stored answer is returned for the life
     * of the process.
     */
    private var mainProcessCache: Boolean? = null
    private var cachedPackageInfo: PackageInfo? = null
    private var launcherCache: Boolean? = null
    private var initialized = false

    @JvmStatic
    fun isOnMainThread(): Boolean {
        // True only while the initialized flag is false and the caller runs on the main looper's
        // thread.
        return !initialized && Thread.currentThread() == Looper.getMainLooper().thread
    }

    /** Whether the app is a release build: one that is not debuggable. */
    @JvmStatic
    fun isProductionBuild(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0

    /**
     * Finds this process by pid and calls it the main process when its name has no colon. When the
     * name cannot be found, it reads /proc/<pid>/cmdline instead. The answer is cached, so later
     * calls skip both lookups.
     */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val cached = mainProcessCache
        if (cached != null) {
            return cached
        }
        // Runs only on a cache miss, before the process lookup.
        ActivityRecreator.track(AndroidUtils::class.java)
        val processInfo = findRunningProcess(
                context, Process.myPid()
        )
        // A missing process entry or an empty name makes the code fall back to the command line.
        val isMainProcess = if (processInfo != null && !isNullOrEmpty(processInfo.processName)) {
            isMainProcessName(processInfo.processName)
        } else {
            isMainProcessByCmdline()
        }
        mainProcessCache = isMainProcess
        return isMainProcess
    }

    /**
     * For example, "com.example.app" counts as the main process and "com.example.app:remote" does
     * not.
     */
    private fun isMainProcessName(processName: String): Boolean {
        return !processName.contains(":")
    }

    // Falls back to the process command line; an unreadable file counts as the main process.
    private fun isMainProcessByCmdline(): Boolean {
        val cmdline = runCatching { FileUtils2.readText(
                File(String.format(Locale.ENGLISH, "/proc/%s/cmdline", Process.myPid())),
                Charset.defaultCharset()
        ) }.getOrNull() ?: return true
        val name = cmdline.trim { it <= ' ' }.toString()

        return isMainProcessName(name)
    }

    /**
     * Checks whether the app's first task was started from the launcher.
     */
    @JvmStatic
    fun isLaunchedFromLauncher(context: Context): Boolean {
        // Cached like isMainProcess; false is also cached, so a later launcher start within the
        // same process is not detected.
        val cached = launcherCache
        if (cached != null) {
            return cached
        }
        ActivityRecreator.track(AndroidUtils::class.java)
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var fromLauncher = false
        // An empty or null task list leaves fromLauncher false.
        val task = activityManager.appTasks?.firstOrNull()
        if (task != null) {
            try {
                // An IllegalArgumentException thrown while reading the task info is swallowed, and
                // the task counts as not launched from the launcher.
                if (Intent.ACTION_MAIN == task.taskInfo.baseIntent.action) {
                    val categories = task.taskInfo.baseIntent.categories
                    // A base intent with no categories yields null, which is treated as false.
                    if (categories?.contains(Intent.CATEGORY_LAUNCHER) ?: false) {
                        fromLauncher = true
                    }
                }
            } catch (ignored: IllegalArgumentException) {
            }
        }
        launcherCache = fromLauncher
        return fromLauncher
    }

    @JvmStatic
    fun isAppEnabled(context: Context, appId: String): Boolean {
        try {
            val ai = context.packageManager.getApplicationInfo(appId, 0)
            return ai.enabled and (ai.flags and ApplicationInfo.FLAG_INSTALLED != 0)
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        return false
    }

    @JvmStatic
    fun isLandscape(context: Context): Boolean {
        // Square or undefined orientations return false.
        return context.resources.configuration
                .orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Overwrites the current visibility with flags plus LAYOUT_STABLE, so flags set earlier on the
     * view and not passed in are cleared.
     */
    @JvmStatic
    fun addLayoutStableFlag(root: View, flags: Int) {
        root.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    @JvmStatic
    fun enterImmersiveMode(root: View) {
        root.systemUiVisibility = SYSTEM_UI_FLAGS_IMMERSIVE
    }

    @JvmStatic
    fun addSystemUiFlags(root: View, flags: Int) {
        // Unlike the two setters above, this one keeps the existing flags and ORs the new ones in.
        root.systemUiVisibility = root.systemUiVisibility or flags
    }

    @JvmStatic
    fun openUri(context: Context, uri: Uri) {
        // Goes through startShareChooser, so this app's own handlers are left out of the offered
        // choices.
        val openUriIntent = Intent(Intent.ACTION_VIEW, uri)
        startShareChooser(context, openUriIntent, R.string.dialog_select_element_openwith)
    }

    /**
     * Uses the app name as the clip label through the default argument.
     */
    @JvmStatic
    fun copyToClipboard2(context: Context, content: String) {
        copyToClipboardWithLabel(context = context, content = content)
    }

    @JvmStatic
    fun copyToClipboardWithLabel(
            context: Context, label: String = context.getString(R.string.app_name),
            content: String
    ) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, content)

        // A SecurityException from the clipboard is reported rather than thrown, and nothing is
        // copied.
        try {
            clipboard.setPrimaryClip(clip)
        } catch (e: SecurityException) {
            ErrorReporter.report(e)
        }

    }

    /**
     * Before Q, builds explicit intents for the other apps itself; with none found it shows an
     * error, and a failed start is ignored. From Q on, the system chooser gets the app's own
     * components to exclude, and a failed start shows the error.
     */
    @JvmStatic
    fun startShareChooser(context: Context, intent: Intent, chooserTitleRes: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val otherIntents = queryOtherApps(context, intent).toMutableList()
            if (otherIntents.isNotEmpty()) {
                // With apps sorted as A, B, C, the chooser targets C and offers A and B as initial
                // intents.
                val chooserIntent = Intent.createChooser(
                        otherIntents.removeAt(otherIntents.size - 1), context.getString(chooserTitleRes)
                )
                chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        otherIntents.toTypedArray<Parcelable>()
                )
                try {
                    context.startActivity(chooserIntent)
                } catch (ignored: ActivityNotFoundException) {
                }
            } else {
                showNoActivityError(context)
            }
        } else {
            val chooserIntent = Intent.createChooser(intent, context.getString(chooserTitleRes))
            chooserIntent.putExtra(
                    Intent.EXTRA_EXCLUDE_COMPONENTS,
                    getOwnPackageComponents(context, intent)
            )
            try {
                context.startActivity(chooserIntent)
            } catch (ignored: ActivityNotFoundException) {
                showNoActivityError(context)
            }
        }
    }

    /**
     * Returns explicit copies of [intent] for every other app that can handle it, sorted by display name.
     * Components already in [ignore] are skipped and new ones are added to it.
     */
    @JvmStatic
    fun queryOtherApps(
            context: Context,
            intent: Intent,
            ignore: MutableSet<ComponentName>? = null
    ): List<Intent> {
        val pm = context.packageManager
        val resolveInfos = pm
                .queryIntentActivities(intent, 0)
                .sortedWith(ResolveInfo.DisplayNameComparator(pm))
        val ownPackageName = context.packageName
        return resolveInfos.mapNotNull { info ->
            val packageName = info.activityInfo.packageName
            val component = ComponentName(packageName, info.activityInfo.name)
            // ignore.add returns false for a component already present, so each component appears
            // once across calls that share the set. Components of this app are never added to it.
            if (packageName != ownPackageName && (ignore == null || ignore.add(component))) {
                // Copies the intent so the caller's intent stays unchanged, then pins the copy to
                // the one resolved activity.
                Intent(intent).setPackage(packageName)
                        .setComponent(ComponentName(packageName, info.activityInfo.name))
            } else {
                null
            }
        }
    }

    private fun showNoActivityError(context: Context) {
        Metrics.get().show(context.getString(R.string.no_activity_found_for_intent), 1)
    }

    fun getOwnPackageComponents(
            context: Context,
            intent: Intent
    ): Array<ComponentName> {
        // Lists this app's activities that can handle the intent, as components for
        // EXTRA_EXCLUDE_COMPONENTS. Resolve entries with no activity info are dropped by the
        // filter.
        return context.packageManager.queryIntentActivities(intent, 0)
                .filter { it?.activityInfo?.packageName == context.packageName }
                .map { it.activityInfo }
                .map { ComponentName(it.packageName, it.name) }
                .toTypedArray()
    }

    @JvmStatic
    fun getLastUpdateTime(context: Context): Long {
        val pi = AndroidUtils.getPackageInfo2(context)
        // Returns -1 when the package info cannot be loaded.
        return pi?.lastUpdateTime ?: -1L
    }

    @JvmStatic
    fun getMemoryClassBytes(context: Context): Int {
        val m = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Converts the memory class from megabytes to bytes; 256 gives 268435456.
        return m.memoryClass * 1024 * 1024
    }

    /**
     * Synchronized, so concurrent first calls query the package manager once. A lookup failure is
     * not cached and is retried on the next call.
     */
    @JvmStatic
    @Synchronized
    fun getPackageInfo2(context: Context): PackageInfo? {
        if (cachedPackageInfo == null) {
            try {
                cachedPackageInfo = context.packageManager
                        .getPackageInfo(context.packageName, 0)
                ActivityRecreator.track(AndroidUtils::class.java)
            } catch (e: PackageManager.NameNotFoundException) {
                return null
            }

        }
        return cachedPackageInfo
    }

    @JvmStatic
    fun findRunningProcess(context: Context, pid: Int): ActivityManager.RunningAppProcessInfo? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans linearly for the entry whose pid matches and returns null when none does.
        for (procInfo in am.runningAppProcesses) {
            if (procInfo.pid == pid) {
                return procInfo
            }
        }

        return null
    }

    /**
     * Checks whether a mouse, touchpad or trackball is attached while an open hardware keyboard
     * is used in multi-window mode.
     */
    @JvmStatic
    fun hasPointerDevice(activity: Activity): Boolean {
        val keyboard = activity.resources.configuration.keyboard
        val hasOpenHardKeyboard = keyboard == Configuration.KEYBOARD_QWERTY &&
                activity.resources.configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO
        // Below Android N multi-window mode counts as false, so the method then always returns
        // false.
        val isInMultiWindowMode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) activity.isInMultiWindowMode else false
        val inputManager = activity.getSystemService(Context.INPUT_SERVICE) as InputManager

        if (hasOpenHardKeyboard && isInMultiWindowMode) {
            for (inputDeviceId in inputManager.inputDeviceIds) {
                // Matches by lowercase substring of the device name, so "USB Optical Mouse" counts
                // as a mouse.
                val name = inputManager.getInputDevice(inputDeviceId).name.lowercase(Locale.ENGLISH)
                if (name.contains("mouse") || name.contains("touchpad") || name.contains("trackball")) {
                    return true
                }
            }
        }
        return false
    }
}
