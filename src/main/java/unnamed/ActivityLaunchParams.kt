package unnamed

/**
 * What a live broadcast's activity is started with (`ActivityHelper.start`); declares no members, as no caller reads one.
 */
interface ActivityLaunchParams
