/*
 * Holds an optional audio space, a platform string and an optional request, and converts the
 * request to a TwitterUser each time the results are read.
 */
package unnamed

class AudioSpacePlatformResult(
    private val audioSpace: AudioSpace3?,
    private val platform: String,
    private val results: TwitterRequest?
) {
    fun getAudioSpace(): AudioSpace3? {
        return this.audioSpace
    }

    fun getPlatform(): String {
        return this.platform
    }

    fun getResults(): TwitterUser {
        return ResultMapper.toTwitterUser(this.results)
    }
}
