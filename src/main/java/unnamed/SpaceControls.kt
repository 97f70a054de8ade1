/*
 * Declares controls for an audio space: lifecycle (start, pause, resume, leave, end), stage
 * changes by periscope id, self-muting, and per-user mute, permission, volume and timing queries.
 * It also inherits the VerificationKeyStore contract.
 */
package unnamed

interface SpaceControls: VerificationKeyStore  {
    fun startSpace()
    fun leaveSpace()
    fun endSpace()
    val isRecording: Boolean
    fun getElapsedTime(): Long
    fun muteSelf()
    fun addSpeaker(periscopeId: String)
    fun removeSpeaker(periscopeId: String)
    fun promoteToSpeaker(periscopeId: String)
    fun demoteToListener(periscopeId: String)
    fun removeFromStage(periscopeId: String)
    fun pauseSpace()
    fun resumeSpace()
    fun getVolumeLevel(userIds: MutableList<String>): Float
    fun isMuted(userId: String): Boolean
    fun hasPermission(userId: String, keyType: AnalyticsField): Boolean
    fun getStartTime(): Long
    fun getJoinTime(userId: String): Long
    fun getListenTime(userId: String): Long
}
