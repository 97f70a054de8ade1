/*
 * Activity states: the initial state, or finishing with a profile photo that may be absent.
 */
package unnamed

sealed class ActivityState {
    object Initial : ActivityState()

    data class FinishActivity(val profilePhoto: NullableOptional<MediaFile>) : ActivityState()
}
