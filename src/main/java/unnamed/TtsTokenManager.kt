/*
 * Stores and reads a TTS token in preferences under a single key, and logs only whether the token
 * is set, never its value.
 */
package unnamed

object TtsTokenManager {
    @JvmStatic
    fun getTtsToken() = Preferences.getInstance().getString("tts_token", "").also {
        Logger.log("TTS_TOKEN", "TTS token is ${if (it.isEmpty()) "empty" else "set"}")
    }

    @JvmStatic
    fun isTtsTokenEnabled(): Boolean = Preferences.getInstance().getString("tts_token", "").isNotEmpty().also {
        if (it) {
            Logger.log("TTS_TOKEN", "TTS Token enabled")
        } else {
            Logger.log("TTS_TOKEN", "TTS token disabled")
        }
    }

    @JvmStatic
    fun setTtsToken(ttsToken: String) {
        Preferences.getInstance().edit().let {
            // strips spaces and control characters from both ends
            it.putString("tts_token", ttsToken.trim { c -> c <= ' ' })
            it.apply()
            Logger.log("TTS_TOKEN", "tts_token set")
        }
    }
}
