/*
 * Obtains an instance of the args component from ProxyFactory and lets its companion read the
 * recording prompt arguments from the intent args.
 */
package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomRecordingPromptArgs;
import com.twitter.rooms.ui.utils.recording.di.RoomRecordingPromptRetainedSubgraph;

public final class RoomRecordingPromptArgsProvider2
{
    public static RoomRecordingPromptArgs create(final IntentArgs2 intentArgs2) {
        final RoomRecordingPromptRetainedSubgraph.ArgsComponent component = ProxyFactory.createProxy(RoomRecordingPromptRetainedSubgraph.ArgsComponent.class);
        return RoomRecordingPromptRetainedSubgraph.ArgsComponent.Companion.provideArgs(component, intentArgs2);
    }
}
