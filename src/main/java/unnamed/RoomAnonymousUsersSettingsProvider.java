/*
 * Static provider methods for the room anonymous-users settings screen. Each one forwards to the
 * graph bindings companion, passing a class reference to the bindings type plus its own arguments.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.rooms.ui.utils.anonymous_users.di.RoomAnonymousUsersSettingsViewGraph;

public final class RoomAnonymousUsersSettingsProvider {
  public static ViewObjectGraph provideSettingsViewObjectGraph(DataInjector du) {
    return RoomAnonymousUsersSettingsViewGraph.Bindings.Companion.provideSettingsViewObjectGraph(
        ClassReference.of(RoomAnonymousUsersSettingsViewGraph.Bindings.class), du);
  }

  /**
   * Builds the settings delegate from the fragment; the binder below takes that delegate as its d
   * argument.
   */
  public static PlayerControls2 provideSettingsDelegate(Fragment f) {
    return RoomAnonymousUsersSettingsViewGraph.Bindings.Companion.provideSettingsDelegate(
        ClassReference.of(RoomAnonymousUsersSettingsViewGraph.Bindings.class), f);
  }

  public static AuthSettingsHolder provideSettingsAccessor() {
    return RoomAnonymousUsersSettingsViewGraph.Bindings.Companion.provideSettingsAccessor(
        ClassReference.of(RoomAnonymousUsersSettingsViewGraph.Bindings.class));
  }

  /**
   * The key registers this binder under the name RoomAnonymousUsersSettings for the weaver
   * view-delegate binder type. The binder joins the host activity, the settings delegate and the
   * anonymous-users delegate.
   */
  @ViewBinderKey(binderType = WeaverViewDelegateBinder.class, name = "RoomAnonymousUsersSettings")
  public static ViewBinder7<?, ?> provideSettingsDelegateBinder(HostActivity s,
      PlayerControls2 d,
      CompletableAction anonymousUsersDelegate) {
    return RoomAnonymousUsersSettingsViewGraph.Bindings.Companion.provideSettingsDelegateBinder(
        ClassReference.of(RoomAnonymousUsersSettingsViewGraph.Bindings.class), s, d, anonymousUsersDelegate);
  }
}
