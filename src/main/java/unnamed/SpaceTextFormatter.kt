/*
 * Builds display strings for audio spaces from Android resources: participant social proof, a
 * listener summary with duration and count, and a recorded date line. It also checks whether a
 * space ended and can be replayed, and pulls a rectify URL from an unauthorized error. Each method
 * stands alone; only resources from the activity is kept.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import com.twitter.periscope.auth.PeriscopeUnauthorizedException
import java.util.concurrent.TimeUnit

class SpaceTextFormatter(activity: Activity) {

    private val resources: Resources = activity.resources

    /**
     * When the first participant is a speaker, its avatarUrl comes first and is excluded from the
     * count: with total 5 the result is the avatarUrl, " + " and the resource filled with "4".
     * Otherwise, including an empty list, the full total is used.
     */
    private fun buildSocialProofText(
        participants: List<AudioSpaceParticipant>,
        totalParticipantNumber: Int,
        @StringRes participantsTextRes: Int
    ): String {
        return StringBuilder().apply {
            when {
                participants.isNotEmpty() && participants[0].isSpeaker -> {
                    append(participants[0].avatarUrl)
                    append(" + ")
                    val participantsString =
                        resources.getString(participantsTextRes, "${totalParticipantNumber - 1}")
                    append(participantsString)
                }
                else -> {
                    val participantsString =
                        resources.getString(participantsTextRes, totalParticipantNumber.toString())
                    append(participantsString)
                }
            }
        }.toString()
    }

    fun getListenersSocialProof(
        participants: List<AudioSpaceParticipant>,
        totalParticipantNumber: Int,
    ): String {
        return buildSocialProofText(
            participants,
            totalParticipantNumber,
            R.string.audiospace_x_listeners
        )
    }

    fun getSpeakersSocialProof(
        participants: List<AudioSpaceParticipant>,
        totalParticipantNumber: Int,
    ): String {
        return buildSocialProofText(
            participants,
            totalParticipantNumber,
            R.string.audiospace_x_speakers
        )
    }

    fun getListenersSummary(
        context: Context,
        startedAt: Long?,
        endedAt: Long?,
        totalLiveListeners: Int,
        totalReplayWatched: Int
    ): String {
        val stringBuilder = StringBuilder()
        if (startedAt != null && endedAt != null) {
            // The timestamps are milliseconds: startedAt 0 and endedAt 90000 give 90 seconds.
            val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(endedAt - startedAt)
            val duration = RelativeTimeFormatter.formatDuration(
                durationSeconds,
                context.resources
            )
            stringBuilder.append(duration)
        }

        // Live listeners and replay views are summed; if the sum is zero or less, no count is
        // added.
        val listeners = totalLiveListeners + totalReplayWatched

        if (listeners > 0) {
            // The " • " divider appears only when a duration came first, so the result is empty
            // when both timestamps are not set and the sum is not positive.
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(" • ")
            }
            val sharesStr = CountFormatter.formatCompact(context.resources, listeners, true)

            stringBuilder.append(context.resources.getString(R.string.audiospace_listeners, sharesStr))
        }

        return stringBuilder.toString()
    }

    fun getRecordedSpaceText(context: Context, startedAt: Long?, endedAt: Long?): String {
        val stringBuilder = StringBuilder()
        // Both timestamps are needed; if either is null, an empty string is returned.
        if (startedAt != null && endedAt != null) {
            stringBuilder.append(
                RelativeTimeFormatter.formatDayMonth(
                    context.resources,
                    startedAt
                )
            )
            stringBuilder.append(" • ")
            stringBuilder.append(
                RelativeTimeFormatter.formatRelativeTime(
                    context.resources,
                    endedAt,
                    startedAt
                )
            )
        }
        return stringBuilder.toString()
    }

    fun getEmptySocialProof(
        totalParticipantNumber: Int,
    ): String {
        // The empty list always takes the plain-count branch of buildSocialProofText.
        return buildSocialProofText(
            emptyList(),
            totalParticipantNumber,
            R.string.audiospace_x_participants
        )
    }

    /**
     * True only when replay is available and the state is ENDED or TIMED_OUT.
     */
    fun isSpaceEnded(space: AudioSpaceMetadata): Boolean {
        val state = BroadcastState.safeValueOf(space.state)
        return space.isSpaceAvailableForReplay && (state == BroadcastState.ENDED || state == BroadcastState.TIMED_OUT)
    }

    /**
     * Null when the throwable yields no unauthorized exception, or it has no error.
     */
    fun getRectifyUrl(throwable: Throwable): String? {
        val error = PeriscopeUnauthorizedException.fromThrowable(throwable)?.error
        return error?.rectifyUrl
    }

    companion object
}
