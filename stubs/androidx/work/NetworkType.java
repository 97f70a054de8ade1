// Stand-in for AndroidX work (androidx.work:work-runtime): NetworkType, the network a work request needs.
package androidx.work;

public enum NetworkType {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
