/*
 * Holds the hint and length-error messages for a community input box.
 */
package unnamed

data class CommunityInputHintBoxConfig (
    val hintMsg: String,
    val errorLengthMsg: String)
