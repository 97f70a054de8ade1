/*
 * Each share channel has a fixed code exposed through getCode. The two WhatsApp experiment entries
 * use four-digit codes, while all others use two digits.
 */
package unnamed

/**
 * Sharing channels, each with its string code.
 */
enum class ShareTarget(private val code: String) {
    ANDROID_SMS("01"),
    ANDROID_EMAIL("02"),
    GMAIL("03"),
    FACEBOOK("04"),
    WECHAT("05"),
    LINE("06"),
    FACEBOOK_MESSENGER("07"),
    WHATSAPP("08"),
    DEFAULT("09"),
    HANGOUTS("15"),
    TWITTER_DM("16"),
    COPY("19"),
    SNAPCHAT("23"),
    WHATSAPP_EXP_TREATMENT("1005"),
    WHATSAPP_EXP_CONTROL("1006");

    fun getCode(): String = code
}
