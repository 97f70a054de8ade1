/*
 * Gets NFT detail content-view args from screen args via ArgsProvider, passing a ClassRef proxy of
 * the Bindings type.
 */
package unnamed;

import com.twitter.nft.detail.di.NFTDetailRetainedObjectGraph;
import com.twitter.nft.subsystem.api.args.NFTDetailContentViewArgs;

public final class NftDetailArgs {

    public static NFTDetailContentViewArgs getArgs(ScreenArgs args) {
        return NFTDetailRetainedObjectGraph.Bindings.ArgsProvider.getContentViewArgs(ClassRef.createProxy(NFTDetailRetainedObjectGraph.Bindings.class), args);
    }
}
