package unnamed

object VersionProvider {
    @JvmStatic
    fun getDefaultVersion(): VersionNumber {
        // Fixed default, and every call returns a new VersionNumber built from 1, 6, 10.
        return VersionNumber(1, 6, 10)
    }
}
