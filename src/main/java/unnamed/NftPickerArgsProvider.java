/*
 * Static provider that builds NFT picker avatar content view args from an IntentArgs2 through
 * NftPickerAvatarArgsProvider.
 */
package unnamed;

import com.twitter.nft.subsystem.api.args.NFTPickerAvatarContentViewArgs;
import dagger.internal.Preconditions;

public final class NftPickerArgsProvider implements Provider3<NFTPickerAvatarContentViewArgs> {

    /**
     * The result goes through Preconditions.checkNotNull before it is returned.
     */
    public static NFTPickerAvatarContentViewArgs provideArgs(IntentArgs2 extractor) {
        return Preconditions.checkNotNull(NftPickerAvatarArgsProvider.createArgs(extractor));
    }
}
