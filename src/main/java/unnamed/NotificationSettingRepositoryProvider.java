/*
 * Static access to the repository held by NotificationAccountSettingRepository's Companion. The
 * Companion is touched when this class loads.
 */
package unnamed;

public final class NotificationSettingRepositoryProvider {

  static {
    NotificationAccountSettingRepository.Companion companion = NotificationAccountSettingRepository.Companion;
  }

  public static NotificationAccountSettingRepository getInstance() {
    return NotificationAccountSettingRepository.Companion.getRepository();
  }
}
