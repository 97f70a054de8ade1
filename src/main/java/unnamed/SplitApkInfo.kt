package unnamed

/**
 * Tells whether the installed app came as a base APK with split APKs.
 */
interface SplitApkInfo {
    fun hasSplits(): Boolean
}
