/*
 * Builds an HLS media source for a request, hands it to the request's listener, and reports its
 * load events. createMediaSource picks the load error policy and an optional cache from the
 * media-type feature flag. It wraps an upstream built from the context, a transfer tracker and
 * HlsUtils' upstream factory in a caching data source factory. The source is then built from the
 * item's URL. The attached listener dispatches a bitrate event on each downstream format change
 * and reports completed loads with their response headers when caching is enabled; its other
 * callbacks do nothing.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.f;

import java.io.IOException;

public class HlsMediaSourceProvider implements MediaSourceCreator {
    static MediaSourceEvents createLoadEventListener(MediaSourceRequest provider) {
        return new MediaSourceEvents() {
            // Computed once per listener, from the same feature flag that decides the cache in
            // createMediaSource.
            private final boolean enabled = HlsUtils.isCachingEnabled(MediaFeatures.isEnabled(provider.config.mediaType));

            @Override
            public void onDownstreamFormatChanged(int windowIndex, PlaybackSource.PeriodId period, MediaRequest2 loadEventData) {
                Format format = loadEventData.payload;
                // A format change that carries no format is ignored.
                if (format != null) {
                    MediaSourceRequest request = provider;
                    request.config.eventDispatcher.dispatch(new FormatChangedEvent(request.item, format.bitrate));
                }
            }

            @Override
            public void onLoadStarted(int windowIndex, PlaybackSource.PeriodId period, LoadEventInfo loadEventInfo, MediaRequest2 mediaLoadData) {
            }

            @Override
            public void onLoadCanceled(int windowIndex, PlaybackSource.PeriodId period, LoadEventInfo loadEventInfo, MediaRequest2 loadEventData) {
            }

            @Override
            public void onLoadCompleted(int windowIndex, PlaybackSource.PeriodId period, LoadEventInfo loadEventInfo, MediaRequest2 mediaLoadData) {
                // All three must hold: a format, response headers, and caching enabled.
                if (mediaLoadData.payload != null && loadEventInfo.responseHeaders != null && this.enabled) {
                    Timeline timeline = provider.item.getTimeline();
                    MediaReporting.get().getLoadReporter().reportLoad(timeline, mediaLoadData.timestampUs, mediaLoadData.payload.bitrate, ResponseHeaders.CONVERTER.convert(loadEventInfo.responseHeaders));
                }
            }

            @Override
            public void onUpstreamDiscarded(int windowIndex, PlaybackSource.PeriodId source, MediaRequest2 mediaLoadData) {
            }

            @Override
            public void onLoadError(int windowIndex, PlaybackSource.PeriodId source, LoadEventInfo loadEventInfo, MediaRequest2 mediaLoadData, IOException error, boolean wasCanceled) {
            }
        };
    }

    @Override
    public void createMediaSource(MediaSourceRequest data) {
        // The same tracker is given both to the upstream factory and to the upstream that wraps
        // it.
        TransferTracker trimInfo = TransferTracker.create(data.bandwidthMeter);
        boolean isMediaStudioEnabled = MediaFeatures.isEnabled(data.config.mediaType);
        // Both choices receive 3; the feature flag only decides which class is used.
        f loadErrorHandlingPolicy = isMediaStudioEnabled ? new RetryingLoadErrorPolicy(3) : new f(3);
        // With caching off the cache is null and is passed on as null.
        Cache cache = HlsUtils.isCachingEnabled(isMediaStudioEnabled) ? PlayerObjectGraph.get().getCacheProvider().get() : null;
        CachingDataSourceFactory cachingDataSourceFactory = new CachingDataSourceFactory(new com.google.android.exoplayer2.upstream.d(data.context, trimInfo, HlsUtils.createUpstreamFactory(data.config.dataSourceParams, trimInfo)), data.item, PlayerObjectGraph.get().getHttpClientProvider().get(), cache, data.config.eventDispatcher);
        HlsMediaSource.Factory mediaSourceFactory = new HlsMediaSource.Factory(new HlsDataSourceAdapter(cachingDataSourceFactory)).c(loadErrorHandlingPolicy).d(HlsUtils.createExtractorFactory(data));
        // Only items that are not live streams get the extra true setting on the factory.
        if (!(data.item instanceof LiveStreamItem)) {
            mediaSourceFactory.b(true);
        }
        BaseMediaSource mediaSource = mediaSourceFactory.a(new com.google.android.exoplayer2.i0.c().g(Uri.parse(data.item.getUrl())).f(data.item).a());
        // Listener callbacks run on the event dispatcher's handler, and the listener is added
        // before the source reaches the request's listener.
        mediaSource.addEventListener(data.config.eventDispatcher.getHandler(), createLoadEventListener(data));
        data.listener.onMediaSourceReady(mediaSource);
    }
}
