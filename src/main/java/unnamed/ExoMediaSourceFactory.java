/*
 * Builds an ExoPlayer-backed PlayerHandle for the media in ComposerArgs2, choosing between two
 * player setups. In both, the override media item wins over the default when one is present. Media
 * whose getCount() returns 3 get a fixed setup with a freshly created bandwidth estimator. All
 * other media get track selection tied to the shared bandwidth meter, with a retry limit from
 * RetryLimits and a retry delay from ItemStore3, plus an optional forward buffer from playback
 * flags.
 */
package unnamed;

import android.net.Uri;

public class ExoMediaSourceFactory implements SessionFactory2 {
    private final RetryLimits sourceFactory;
    private final ItemStore3 cacheConfig;

    public ExoMediaSourceFactory(RetryLimits sourceFactory, ItemStore3 cacheConfig) {
        this.sourceFactory = sourceFactory;
        this.cacheConfig = cacheConfig;
    }

    private static PlayerHandle createDefaultSource(ComposerArgs2 args) {
        BandwidthEstimator2 bandwidthMeter = BandwidthMeters.createEstimator();
        BaseTrackSelector trackSelector = new AudioVideoTrackSelector(args);
        // Track options use the device locale's language as the preferred language, with
        // setSelectUndetermined switched on; the adaptive path builds the same options.
        trackSelector.setOptions(new BaseTrackSelector.Options()
                .setPreferredLanguage(LocaleUtils.getLocale().getLanguage())
                .setSelectUndetermined(true)
                .build());

        ParcelableItem2 media = getMediaItem(args);
        // In this setup the adaptive buffer and LexVideo are always on, whatever the args.
        AdaptiveLoadControl loadControl = new AdaptiveLoadControl.Builder()
                .setDispatcher(args.user)
                .setMedia(media)
                .setUseAdaptiveBuffer(true)
                .setLexVideo(true)
                .build();

        com.google.android.exoplayer2.w0 player = new com.google.android.exoplayer2.w0.b(args.context, new ArgsRenderersFactory(args))
                .C(trackSelector)
                .B(loadControl)
                .A(bandwidthMeter)
                .z();
        return new ExoPlayerHandle(args, player);
    }

    private static ParcelableItem2 getMediaItem(ComposerArgs2 args) {
        return args.options.getOverride() == null ? args.options.getDefault() : args.options.getOverride();
    }

    /**
     * Reads getCount() from the same override-or-default item that getMediaItem picks, so the
     * setup choice and the media used always refer to one item.
     */
    private static int getSourceType(ComposerArgs2 args) {
        return args.options.getOverride() == null ? args.options.getDefault().getCount() : args.options.getOverride().getCount();
    }

    /**
     * Looks up the delay for retry attempt number count from the cache config, keyed by the media
     * item's owner.
     */
    private int getRetryDelay(ParcelableItem2 media, long count) {
        return cacheConfig.readCount(media.getOwner(), count);
    }

    @Override
    public PlayerHandle create(ComposerArgs2 args) {
        if (getSourceType(args) == 3) {
            return createDefaultSource(args);
        }
        return new ExoPlayerHandle(args, createAdaptiveSource(args));
    }

    private com.google.android.exoplayer2.w0 createAdaptiveSource(ComposerArgs2 args) {
        ParcelableItem2 mediaItem = getMediaItem(args);
        BandwidthEstimator bandwidthMeter = new BandwidthEstimator(BandwidthMeters.getSharedMeter(), mediaItem, args.user);
        VideoQualityController qualityController =
                new VideoPlayerFactory().createPlayer(args.context, mediaItem, args.user, bandwidthMeter);
        // The quality controller is registered with the user dispatcher before the player is
        // built.
        args.user.register(qualityController);
        Uri sourceUri = Uri.parse(mediaItem.getKey());
        // With no RetryLimits supplied, maxRetries is 0; otherwise RetryLimits gives the limit for
        // this media item.
        int maxRetries = this.sourceFactory == null || sourceUri == null ? 0 : this.sourceFactory.getMaxRetries(mediaItem);
        // The lambda captures mediaItem, so each retry count maps to a delay for this item only.
        DelayPolicy retryPolicy = count -> getRetryDelay(mediaItem, count);
        AdaptiveSelection.Factory bandwidthMeterFactory = new AdaptiveSelection.Factory(
                3000, 6000, 6000, 1.0F, maxRetries, retryPolicy);
        BaseTrackSelector trackSelector = new AudioVideoTrackSelector(bandwidthMeterFactory, args);
        trackSelector.setOptions(new BaseTrackSelector.Options()
                .setPreferredLanguage(LocaleUtils.getLocale().getLanguage())
                .setSelectUndetermined(true)
                .build());
        AdaptiveLoadControl.Builder loadControlBuilder = new AdaptiveLoadControl.Builder()
                .setMedia(mediaItem)
                .setDispatcher(args.user)
                .setLexVideo(LexVideoPolicy.isEnabled(args.limit));
        // A custom forward buffer applies only when the media supports it and the flag is on;
        // otherwise the builder's own buffer bounds stay. With a 10000 ms duration, the minimum
        // becomes (int) (10000 * 0.5f) = 5000 ms and the maximum 10000 ms.
        if (MediaChecks.supportsForwardBuffer(mediaItem) && VideoPlaybackFlags.isHighLatencyForwardBufferEnabled()) {
            int forwardBufferDuration = VideoPlaybackFlags.getHighLatencyForwardBufferDurationMs();
            int forwardBufferDurationMinimum = (int) (forwardBufferDuration * 0.5f);
            loadControlBuilder.setMinBufferMs(forwardBufferDurationMinimum);
            loadControlBuilder.setMaxBufferMs(forwardBufferDuration);
        }
        return new com.google.android.exoplayer2.w0.b(args.context, new ArgsRenderersFactory(args))
                .C(trackSelector)
                .B(loadControlBuilder.build())
                .A(bandwidthMeter)
                .z();
    }
}
