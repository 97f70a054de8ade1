/*
 * Two static accessors hand IntentArgs2 to the ArgsModule companion, using a proxy ArgsModule from
 * ProxyFactory as the receiver. They return the collection-activity or gallery content view args
 * the companion builds.
 */
package unnamed;

import com.twitter.nft.gallery.fragments.recents.di.NFTGalleryFragmentRetainedObjectGraph;
import com.twitter.nft.subsystem.api.args.NFTCollectionActivityContentViewArgs;
import com.twitter.nft.subsystem.api.args.NFTGalleryContentViewArgs;

/**
 * Provides the content view arguments for the NFT Gallery.
 */
public final class NftGalleryArgs {
    public static NFTCollectionActivityContentViewArgs getCollectionActivityArgs(IntentArgs2 intentArgs) {
        return NFTGalleryFragmentRetainedObjectGraph.ArgsModule.Companion
                .provideCollectionContentViewArgs(
                        ProxyFactory.createProxy(NFTGalleryFragmentRetainedObjectGraph.ArgsModule.class),
                        intentArgs);
    }

    /**
     * Follows the same path through provideGalleryContentViewArgs; each call requests its own
     * proxy.
     */
    public static NFTGalleryContentViewArgs getGalleryArgs(IntentArgs2 intentArgs) {
        return NFTGalleryFragmentRetainedObjectGraph.ArgsModule.Companion
                .provideGalleryContentViewArgs(
                        ProxyFactory.createProxy(NFTGalleryFragmentRetainedObjectGraph.ArgsModule.class),
                        intentArgs);
    }
}
