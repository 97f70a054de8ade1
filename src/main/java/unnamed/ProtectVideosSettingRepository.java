package unnamed;

/** Keeps the user's "protect videos" setting, which ProtectVideosUseCase works on. */
public interface ProtectVideosSettingRepository {
}
