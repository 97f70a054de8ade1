package unnamed

/** Allows sharing to the Email app */
class EmailShareTarget : ShareTarget2(listOf("com.android.email"), Category.EMAIL) {
    /**
     * Returns the same variant whatever the value of forShareChooser.
     */
    override fun getShareVariant(forShareChooser: Boolean): ShareTarget {
        return ShareTarget.ANDROID_EMAIL
    }
}
