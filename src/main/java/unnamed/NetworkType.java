/*
 * Lists network conditions that can be required, from none to unmetered or non-roaming.
 */
package unnamed;

public enum NetworkType {
    NOT_REQUIRED,

    CONNECTED,

    UNMETERED,

    NOT_ROAMING,

    METERED,

    TEMPORARILY_UNMETERED
}
