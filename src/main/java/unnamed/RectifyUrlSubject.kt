/*
 * Publishes each rectify URL, wrapped in OnceValue, as the subject's latest value.
 */
package unnamed

class RectifyUrlSubject : BehaviorValue<OnceValue<String>>() {
    fun emitRectifyUrl(rectifyUrl: String) {
        setValue(OnceValue(rectifyUrl))
    }
}
