/*
 * Builds the content view provider for the room recording edit-name screen by passing a proxy of
 * its view defaults interface and the injector to the DefaultImpls helper.
 */
package unnamed;

import com.twitter.rooms.ui.utils.recording.edit_name.di.RoomRecordingEditNameViewObjectGraph;

public final class RoomRecordingEditNameObjectProvider {
  public static ItemHost provideRecordingEditNameGraph(DataInjector provider) {
    return RoomRecordingEditNameViewObjectGraph.RoomRecordingEditNameViewDefaults.DefaultImpls.createContentViewProvider(
        ProxyFactory.createProxy(RoomRecordingEditNameViewObjectGraph.RoomRecordingEditNameViewDefaults.class), provider);
  }
}
