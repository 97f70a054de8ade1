/*
 * Builds the content-view arguments for the NFT avatar picker. It calls the object graph's static
 * binding method with a proxy of its Bindings interface and the given intent args.
 */
package unnamed;

import com.twitter.nft.avatarpicker.di.NFTPickerAvatarRetainedObjectGraph;
import com.twitter.nft.subsystem.api.args.NFTPickerAvatarContentViewArgs;

public final class NftPickerAvatarArgsProvider {
    public static NFTPickerAvatarContentViewArgs createArgs(IntentArgs2 intentArgs2) {
        return NFTPickerAvatarRetainedObjectGraph.Bindings.Providers.provideContentViewArgs(ProxyFactory.createProxy(NFTPickerAvatarRetainedObjectGraph.Bindings.class), intentArgs2);
    }
}
