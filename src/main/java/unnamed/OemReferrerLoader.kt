/*
 * Reads a referrer string from a fixed file and reports it to analytics.
 */
package unnamed

import java.io.File

class OemReferrerLoader(
    private val fileReader: FileLineReader
) : ReferrerConfigReader {

    fun readReferrerConfig(): String? {
        val referrer = readFile(File("/cust/etc", "twitter-oem"), fileReader)
        // When isNotEmpty accepts the text, it is logged as event details and returned; otherwise
        // the result is null.
        return if (isNotEmpty(referrer)) {
            Analytics.log(
                ClientEventBuilder(OEM_REFERRER_CONFIG_LOCATION_SCRIBE_NAME).setDetails(referrer)
            )
            referrer
        } else {
            null
        }
    }

    companion object {

        private const val OEM_REFERRER_CONFIG_LOCATION_SCRIBE_NAME = "external::oem:referrer:config_location"
    }
}
