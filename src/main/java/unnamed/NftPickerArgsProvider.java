package unnamed;

import com.twitter.nft.subsystem.api.args.NFTPickerAvatarContentViewArgs;

public final class NftPickerArgsProvider implements Provider3<NFTPickerAvatarContentViewArgs> {

    /**
     * The result goes through ProviderUtils.checkNotNull before it is returned.
     */
    public static NFTPickerAvatarContentViewArgs provideArgs(IntentArgs2 extractor) {
        return ProviderUtils.checkNotNull(NftPickerAvatarArgsProvider.createArgs(extractor));
    }
}
