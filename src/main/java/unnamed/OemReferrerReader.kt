/*
 * Looks up a directory path from a system property and reads a referrer from a fixed file name
 * inside it, logging the outcome.
 */
package unnamed

import java.io.File

/**
 * Reads the OEM referrer from the preinstall path, if it's available.
 */
class OemReferrerReader(
    private val fileReader: FileLineReader
) : ReferrerSource {
    override fun getPreinstallReferrer(): String? {
        val path = ReferrerSource.getProperty(PROPERTY)
        if (path.isNotEmpty()) {
            val f = File(path, "twitter-oem")
            val referrer = f.readReferrerFile(fileReader)
            // Returns non-empty contents as they are; an existing file with empty contents yields
            // a fixed marker string, and a missing file yields null.
            return if (referrer.isNotEmpty()) {
                Analytics.log(ClientEventLog("external::oem:referrer:system_properties").withDetail(referrer))
                referrer
            } else if (fileReader.exists(f)) {
                Analytics.log(ClientEventLog("external::oem:referrer:error").withDetail(path))
                "oem_referrer_unavailable"
            } else null
        } else return null
    }

    companion object {
        const val PROPERTY = "ro.preinstall.path"
    }
}
