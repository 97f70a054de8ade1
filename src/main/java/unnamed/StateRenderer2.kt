/*
 * Renders one state of type VS, which must extend NewsletterSignupState.
 */
package unnamed

interface StateRenderer<VS : NewsletterSignupState> {
    fun render(state: VS)
}
