package unnamed;

public final class ProtectVideosUseCase {

    /**
     * The protect videos setting repository.
     */
    @nsi
    public final ProtectVideosSettingRepository repository;

    /**
     * The repository is passed to e9e.f under its parameter name before it is stored.
     */
    public ProtectVideosUseCase(@nsi ProtectVideosSettingRepository protectVideosSettingRepository) {
        e9e.f(protectVideosSettingRepository, "protectVideosSettingRepository");
        repository = protectVideosSettingRepository;
    }
}
