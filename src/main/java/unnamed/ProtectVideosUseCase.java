package unnamed;

import androidx.annotation.NonNull;

public final class ProtectVideosUseCase {

    /**
     * The protect videos setting repository.
     */
    @NonNull
    public final ProtectVideosSettingRepository repository;

    /**
     * The repository is passed to e9e.f under its parameter name before it is stored.
     */
    public ProtectVideosUseCase(@NonNull ProtectVideosSettingRepository protectVideosSettingRepository) {
        e9e.f(protectVideosSettingRepository, "protectVideosSettingRepository");
        repository = protectVideosSettingRepository;
    }
}
