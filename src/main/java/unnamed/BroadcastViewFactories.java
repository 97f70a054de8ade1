/*
 * Exposes four keyed factories for broadcast media: two turn a Context into a ViewGroup, and two
 * turn a ViewGroup into an attachment-aware chrome. Each creates a proxy of PresenterFactories
 * through ProxyFactory. It then passes that proxy, with any injected collaborators, to one of that
 * interface's static default methods, so the real behaviour lives in those defaults. Keys 12 and 9
 * each appear once under ViewFactoryKey and once under ChromeFactoryKey.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.twitter.media.av.broadcast.MediaAttachmentManager;

public final class BroadcastViewFactories {
    @ViewFactoryKey(
            value = 12
    )
    public static Mapper2<Context, ViewGroup> createFullBroadcastViewFactory() {
        return PresenterFactories.Defaults.contextInflater(ProxyFactory.createProxy(PresenterFactories.class));
    }

    @ViewFactoryKey(
            value = 9
    )
    public static Mapper2<Context, ViewGroup> createCompactBroadcastViewFactory() {
        return PresenterFactories.Defaults.layoutInflater(ProxyFactory.createProxy(PresenterFactories.class));
    }

    @ChromeFactoryKey(
            value = 12
    )
    public static Mapper2<ViewGroup, AttachmentAware> createFullBroadcastPlayerFactory(MediaAttachmentManager mediaAttachmentManager, RetryingSource retryingMediaSource, MediaChromeDataProvider mediaChromeDataProvider) {
        // Unlike the compact variant, this chrome receives a MediaChromeDataProvider instead of a
        // BroadcastTitleResolver.
        return PresenterFactories.Defaults.mediaChromeFactory(ProxyFactory.createProxy(PresenterFactories.class), mediaAttachmentManager, retryingMediaSource, mediaChromeDataProvider);
    }

    @ChromeFactoryKey(
            value = 9
    )
    public static Mapper2<ViewGroup, AttachmentAware> createCompactBroadcastPlayerFactory(MediaAttachmentManager mediaAttachmentManager, RetryingSource retryingMediaSource, BroadcastTitleResolver broadcastTitleResolver) {
        return PresenterFactories.Defaults.broadcastChromeFactory(ProxyFactory.createProxy(PresenterFactories.class), mediaAttachmentManager, retryingMediaSource, broadcastTitleResolver);
    }
}
