/*
 * Derives edit-name args from intent args by calling the RecordingEditNameArgsProvider default
 * implementation on a ClassRef proxy.
 */
package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomRecordingEditNameArgs;

public final class RoomRecordingEditNameFactory {

	public static RoomRecordingEditNameArgs createEditNameArgs(IntentArgs2 intentArgs) {
		return RecordingEditNameArgsProvider.DefaultImpls.getRecordingEditNameArgs(ClassRef.createProxy(RecordingEditNameArgsProvider.class), intentArgs);
	}
}
