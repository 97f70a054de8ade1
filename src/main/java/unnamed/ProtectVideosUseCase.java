package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class ProtectVideosUseCase {

    /**
     * The protect videos setting repository.
     */
    @NonNull
    public final ProtectVideosSettingRepository repository;

    /**
     * The repository is passed to Intrinsics.checkNotNullParameter under its parameter name before it is stored.
     */
    public ProtectVideosUseCase(@NonNull ProtectVideosSettingRepository protectVideosSettingRepository) {
        Intrinsics.checkNotNullParameter(protectVideosSettingRepository, "protectVideosSettingRepository");
        repository = protectVideosSettingRepository;
    }
}
