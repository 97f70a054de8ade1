/*
 * Derives playback details for a tweet from its media type code: aspect ratio, preview image, URL,
 * duration, start time and a player object. Most public methods switch on the code from
 * getMediaType, so every switch must be kept in step when a code is added. Codes 0, 3 and 7 mostly
 * read the tweet's media entries, while 1, 4 and 10 read its promoted content card. Code 2 reads
 * the card for its image, source URL and duration, but reads media entries when a player is built.
 * Unknown codes give null, -1 or a 16:9 ratio.
 */
package unnamed;

import java.util.List;

public class VideoPlayerHelper {
    /**
     * Returns null without a card. It returns the cover_player_image only when the card has a
     * cover image and isCoverUrlAvailable passes under the default policy; otherwise it returns
     * the card's default image.
     */
    static ImageInfo2 getCoverImage(Tweet tweet) {
        CardData3 card = tweet.getPromotedContent();
        if (card != null) {
            if (!card.hasCoverImage() ||
                !isCoverUrlAvailable(tweet, VideoPlayerPolicy.getDefault())) {
                return card.getDefaultImage();
            } else {
                return card.getImageInfo("cover_player_image");
            }
        }
        return null;
    }

    /**
     * Builds an inline "video" view state from the card's owner, source id and source;
     * isInterruptible is passed to setEnabled.
     */
    private static ViewState3 buildVideoRequest(
        CardData3 card, boolean isInterruptible
    ) {
        return new ViewStateBuilder.Builder()
                .setOwner(ItemOwner.forKey(card.getOwnerId()))
                .setIdentifier(new IdentifierHolder(card.getSourceId()))
                .setKind("video")
                .setEnabled(isInterruptible)
                .setSourceUrl(card.getSource())
                .setPlayInline(true)
                .build();
    }

    static String getMediaId(Tweet tweet) {
        CardData3 card = tweet.getPromotedContent();
        return card != null ? card.getMediaId() : null;
    }

    /**
     * The ratio is width over height. Any missing data falls back to 16:9, about 1.78.
     */
    public static float getAspectRatio(Tweet tweet) {
        int mediaType = getMediaType(tweet);

        switch (mediaType) {
            case 0:
            case 3:
            case 7:
                MediaSource2 source = MediaUtils.findFirstMedia(tweet.getEntries());
                // The first media entry's size is used; if there is no entry, or its size is
                // empty, the result is 16:9.
                return source == null || source.size.isEmpty() ? 16f / 9f : source.size.getRatio();
            case 2:
                // Code 2 is always treated as square.
                return 1.0f;
            case 4:
                return getDefaultAspectRatio(tweet);
            case 10:
                return getPlayerWidthRatio(tweet);
            default:
                return 16f / 9f;
        }
    }

    /**
     * Passes the card's player_width and player_height values to RatioUtils.pickRatio, with 16:9
     * as the fallback; a tweet without a card gets 16:9 directly.
     */
    private static float getPlayerAspectRatio(Tweet tweet) {
        CardData3 card = tweet.getPromotedContent();
        if (card == null) {
            return 16f / 9f;
        } else {
            CardData values = card.getValues();
            return RatioUtils.pickRatio(CardValueReader.readFloat("player_width", values),
                CardValueReader.readFloat("player_height", values), 16f / 9f);
        }
    }

    public static ImageInfo2 getPlaybackSource(Tweet tweet) {
        int mediaType = getMediaType(tweet);

        switch (mediaType) {
            case 0:
            case 3:
            case 7:
                MediaSource2 media;
                Iterable<MediaSource2> mediaSources = tweet.getEntries();
                // Codes 0 and 7 take the last media entry and code 3 the primary one, the same
                // split that getUrl uses.
                if (mediaType == 0 || mediaType == 7) {
                    media = MediaUtils.findLastMedia(mediaSources);
                } else {
                    media = MediaUtils.findPrimaryMedia(mediaSources);
                }
                return media == null ? null : new ImageInfo2(media.url, media.size, null);
            case 1:
            case 2:
            case 4:
            case 10:
                return getCoverImage(tweet);
            default:
                return null;
        }
    }

    /**
     * Branches on the tweet's flags. A tweet with photos uses its first media entry. A tweet with
     * no warning, no available card and comments not disabled uses its card only if it is a video
     * or player card. Any other tweet uses any non-null card. A branch that finds nothing returns
     * null, so a photo tweet with no media entries gets null even if it has a card.
     */
    public static ImageRequest.Builder getVideoInfo(Tweet tweet) {
        if (tweet.hasPhotos()) {
            MediaSource2 firstMedia = MediaUtils.findFirstMedia(tweet.getEntries());
            if (firstMedia != null) {
                return ImageMapper.fromMedia(firstMedia);
            }
        } else if (!tweet.hasWarning() && !tweet.isCardAvailable() &&
            !tweet.isCommentDisabled()) {
            if (TweetUtils.hasVideoCard(tweet) || TweetUtils.hasPlayerCard(tweet)) {
                return ImageMapper.fromCard(tweet.getPromotedContent());
            }
        } else {
            CardData3 card = tweet.getPromotedContent();
            if (card != null) {
                return ImageMapper.fromCard(card);
            }
        }
        return null;
    }

    public static LoadableParcelable createPlayer(
        Tweet tweet, ContentSource contentSource
    ) {
        int mediaType = getMediaType(tweet);

        switch (mediaType) {
            case 1:
                return new DefaultVideoPlayer(
                    contentSource, new DefaultPlayerOptions());
            case 2:
                // Plays the last media entry when it is playable; otherwise it builds a
                // CoverPlayer, whose URL from getUrl comes from the card for code 2.
                MediaSource2 media = MediaUtils.findLastMedia(tweet.getEntries());
                if (media != null && MediaUtils.isPlayable(media)) {
                    return new StreamPlayer(
                        contentSource,
                        createMediaRequest(media, tweet)
                    );
                } else {
                    return new CoverPlayer(
                        contentSource,
                        VineUtils.findVineUrl(tweet),
                        new IdentifierHolder(tweet.getOriginalId()),
                        new UrlHolder(getUrl(tweet)));
                }
            case 4:
                CardData3 card = tweet.getPromotedContent();
                if (card == null || !card.isVideo()) {
                    return new DefaultVideoPlayer(
                        contentSource, new DefaultPlayerOptions(), true);
                } else {
                    // A missing duration reads as 0, so it counts as a short video.
                    long durationSeconds = LongValueReader.readLong("content_duration_seconds", card.getValues(), 0);
                    // Code 4 is interruptible only on low-memory devices: a 45-second video is
                    // interruptible there but not elsewhere. Code 10 applies only the 60-second
                    // limit, so 45 seconds gives true and 61 gives false.
                    boolean isInterruptible = DeviceFlags.isLowMemory()
                        && durationSeconds <= 60;
                    return new StreamPlayer(
                        contentSource, buildVideoRequest(card, isInterruptible));
                }
            case 10:
                CardData3 card2 = tweet.getPromotedContent();
                if (card2 == null || !card2.isVideo()) {
                    // Code 10 without a video card gets a NoopPlayer, whereas code 4 in the same
                    // case gets a DefaultVideoPlayer flagged true.
                    return new NoopPlayer();
                } else {
                    boolean isInterruptible =
                        LongValueReader.readLong("content_duration_seconds", card2.getValues(), 0) <= 60;
                    return new StreamPlayer(
                        contentSource, buildVideoRequest(card2, isInterruptible));
                }
            case 0:
            case 3:
            case 7:
                // Uses the first media entry, while getUrl uses the last entry for codes 0 and 7.
                return VideoPlayerHelper.createDefaultPlayer(tweet, contentSource);
            default:
                return null;
        }
    }

    /**
     * A null tweet gives null before getMediaType is called.
     */
    public static String getUrl(Tweet tweet) {
        if (tweet != null) {
            int mediaType = getMediaType(tweet);

            switch (mediaType) {
                case 0:
                case 7:
                    return getFirstUrl(MediaUtils.findLastMedia(tweet.getEntries()));
                case 1:
                    return getMediaId(tweet);
                case 2:
                    return getSourceUrl(tweet);
                case 3:
                    return getFirstUrl(MediaUtils.findPrimaryMedia(tweet.getEntries()));
                case 4:
                    return getStreamUrl(tweet);
                case 10:
                    return TweetUtils.getPlayerUrl(tweet);
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Remote media gives its remote URL. Local media gives the text of the first metadata entry.
     * No metadata, or an empty entry list, gives null.
     */
    public static String getFirstUrl(MediaSource2 media) {
        if (media != null && media.metadata != null) {
            if (MediaUtils.isRemote(media)) {
                return MediaUtils.getRemoteUrl(media);
            } else {
                return media.metadata.entries.isEmpty() ? null : media.metadata.entries.get(0).text;
            }
        }
        return null;
    }

    static float getPlayerWidthRatio(Tweet tweet) {
        return getPlayerAspectRatio(tweet);
    }

    private static LoadableParcelable createDefaultPlayer(Tweet tweet, ContentSource report) {
        MediaSource2 primaryMedia = MediaUtils.findFirstMedia(tweet.getEntries());
        if (primaryMedia != null && MediaUtils.isPlayable(primaryMedia)) {
            return new StreamPlayer(report, createMediaRequest(primaryMedia, tweet));
        } else {
            return new NoopPlayer();
        }
    }

    /**
     * Codes 0, 3 and 7 take milliseconds from DurationUtils. The card-based codes return the
     * entityId of the card's entity, or -1 when the card or its entity is missing.
     */
    public static long getDuration(Tweet tweet) {
        int mediaType = getMediaType(tweet);

        switch (mediaType) {
            case 0:
            case 3:
            case 7:
                return DurationUtils.getDurationMillis(tweet);
            case 1:
            case 2:
            case 4:
            case 10:
                CardData3 card = tweet.getPromotedContent();
                EntityModel entity = card != null ? card.getEntity() : null;
                return entity != null ? entity.entityId : -1L;
            default:
                return -1L;
        }
    }

    /**
     * Uses the same condition as getCoverImage, so the cover stream URL is chosen exactly when the
     * cover image is.
     */
    static String getStreamUrl(Tweet tweet) {
        CardData3 card = tweet.getPromotedContent();
        if (card == null) {
            return null;
        } else if (!card.hasCoverImage() || !isCoverUrlAvailable(tweet, VideoPlayerPolicy.getDefault())) {
            return TweetUtils.getStreamUrl(tweet);
        } else {
            return card.getStringValue("cover_player_stream_url");
        }
    }

    static float getDefaultAspectRatio(Tweet tweet) {
        return tweet.getPromotedContent() == null ? 16f / 9f : getPlayerAspectRatio(tweet);
    }

    // One of the media type codes used by the switches in this class.
    public static int getMediaType(Tweet tweet) {
        return TweetUtils.getMediaType(tweet);
    }

    /**
     * source.metadata is dereferenced first, so it must be non-null; tweet may be null, and then
     * the cache step is skipped.
     */
    public static ViewState3 createMediaRequest(MediaSource2 source, Tweet tweet) {
        NetRef networkSnapshot = TelephonyUtil.getInstance().getNetworkSnapshot();
        List<VideoInfo> videoInfos = source.metadata.entries;

        // The cache is used only when the feature switch is on and the tweet's original id equals
        // the current session's id. The tweet null check must come before getOriginalId.
        boolean cacheVideoPath = FeatureSwitches.getInstance()
            .isEnabled("cache_uploaded_video_paths", false) && tweet != null
            && tweet.getOriginalId() == SessionManager.getCurrent().getId();

        if (cacheVideoPath) {
            String cachedPath = AppContainer.get().getVideoCache().getPath(tweet.getCreatedAtMillis());
            // A cache miss falls through to ConfigResolver, which picks among the metadata entries
            // using the current network snapshot.
            if (cachedPath != null) {
                return MediaUtils.createItem(cachedPath, source, tweet);
            }
        }

        String chosenPath = (String) ConfigResolver.INSTANCE
            .resolve(videoInfos, networkSnapshot)
            .orDefault("");

        return MediaUtils.createItem(chosenPath, source, tweet);
    }

    /**
     * Reads the last media entry's timing start, or -1 when there is no entry or no timing.
     */
    public static long getStartTime(Tweet tweet) {
        MediaSource2 mediaSource = MediaUtils.findLastMedia(tweet.getEntries());

        return mediaSource != null && mediaSource.timing != null ? mediaSource.timing.startTime : -1L;
    }

    static String getSourceUrl(Tweet tweet) {
        CardData3 card = tweet.getPromotedContent();
        return card != null ? card.getUrl() : null;
    }

    public static boolean isAutoPlay(Tweet tweet) {
        return TweetUtils.isAutoPlay(tweet);
    }

    /**
     * True only when a card exists, the policy does not allow the card's source type, and the card
     * has a cover_player_stream_url.
     */
    public static boolean isCoverUrlAvailable(Tweet tweet, VideoPlayerPolicy playerPolicy) {
        CardData3 card = tweet.getPromotedContent();
        return card != null
            && !playerPolicy.isAllowed(StreamUrlUtils.getSourceType(card))
            && card.getStringValue("cover_player_stream_url") != null;
    }

    public static boolean isEnabled(Tweet tweet) {
        return TweetUtils.isEnabled(tweet);
    }

    /**
     * True when the source yields a tweet that has no social context info; a missing tweet gives
     * false.
     */
    public static boolean isInCallVideo(ContentSource source) {
        Tweet tweet = ContentSourceUtils.getTweet(source);
        return tweet != null && !tweet.hasSocialContextInfo();
    }
}
