package unnamed

/**
 * What starts screens for a result (`ContentLauncher`, made by `BroadcastProviders`); declares no members, as no caller calls one.
 */
interface Launcher
