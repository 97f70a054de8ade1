/*
 * Builds NFT gallery content view args by giving the graph's static args provider a proxy of the
 * gallery args graph interface together with the intent args.
 */
package unnamed;

import com.twitter.nft.gallery.activities.di.NFTGalleryRetainedObjectGraph;
import com.twitter.nft.subsystem.api.args.NFTGalleryContentViewArgs;

public final class NftGalleryArgsFactory {

    public static NFTGalleryContentViewArgs create(IntentArgs2 args) {
        return NFTGalleryRetainedObjectGraph.GalleryRetainedArgsGraph.galleryArgsProvider
                .provideArgs(ProxyFactory.createProxy(NFTGalleryRetainedObjectGraph.GalleryRetainedArgsGraph.class), args);
    }
}
