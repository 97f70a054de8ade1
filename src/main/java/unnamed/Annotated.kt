package unnamed

/**
 * A store whose values carry annotations (`SettingsStore`); declares no members, as no caller calls one.
 */
interface Annotated
