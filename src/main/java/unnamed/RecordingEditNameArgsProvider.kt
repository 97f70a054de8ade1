/*
 * Default method that reads RoomRecordingEditNameArgs from the retained arguments' extras; a null
 * result throws NullPointerException through the !! operator.
 */
package unnamed

import com.twitter.rooms.subsystem.api.args.RoomRecordingEditNameArgs

interface RecordingEditNameArgsProvider {
    fun getRecordingEditNameArgs(retainedArguments: IntentArgs2): RoomRecordingEditNameArgs =
        BundleUtils.readArgs(
            retainedArguments.extras,
            RoomRecordingEditNameArgs::class.java
        )!!
}
