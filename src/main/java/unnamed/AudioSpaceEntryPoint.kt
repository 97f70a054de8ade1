/*
 * Lists the five places an audio space can be entered from.
 */
package unnamed

enum class AudioSpaceEntryPoint { DEFAULT, COHOSTING_INVITE, AUDIOSPACE_VIEW, GUEST_MANAGEMENT, PROFILE }
