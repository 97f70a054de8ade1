/*
 * Holds live content; audioSpace is null when there is no audio space.
 */
package unnamed

data class LiveContent(val audioSpace: AudioSpace2?)
