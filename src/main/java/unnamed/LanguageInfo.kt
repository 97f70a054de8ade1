package unnamed

/** A language, known by its code (`TimestampUtils.buildKey` keys a timestamp by it). */
interface LanguageInfo {
    fun getCode(): String
}
