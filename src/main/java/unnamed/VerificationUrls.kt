/*
 * Builds PNG image URLs from a file name; the one public getter returns the verification-form
 * start image.
 */
package unnamed

class VerificationUrls {

    companion object {
        private fun buildUrl(fileName: String) = "https://static.example/images/$fileName.png"

        fun getVerificationFormStartUrl() = buildUrl("verification-form-start")
    }
}
