package unnamed

/**
 * The intents of the location preference screen (`UpdateLocationPref`); declares no members, as no caller reads one.
 */
abstract class LocationPrefIntent
