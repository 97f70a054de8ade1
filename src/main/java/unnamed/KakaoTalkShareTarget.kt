package unnamed

/**
 * Share target for com.kakao.talk in the messaging category; every call returns the default
 * variant.
 */
class KakaoTalkShareTarget : ShareTarget2(
    listOf("com.kakao.talk"),
    ShareCategory.MESSAGING,
    null
) {
    override fun getShareVariant(forShareChooser: Boolean): ShareTarget {
        return ShareTarget.DEFAULT
    }
}
