/*
 * Content callback whose nested settings type exposes display and user settings.
 */
package unnamed;

public interface ProfileHost extends ContentCallback2 {
   public interface ProfileHostSettings extends ContentHost.Settings {
      DisplayHost.Settings getDisplaySettings();

      UserHost.Settings getUser();
   }
}
