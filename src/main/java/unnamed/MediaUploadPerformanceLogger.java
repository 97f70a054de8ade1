/*
 * Records timing events for one media upload, each tagged with a key built from the media source,
 * media kind, size bucket, phase and result. Upload callbacks choose a phase (hash, metadata,
 * processing or full) and a result, collect details through PerformanceParams, and pass them to
 * logPerformance. That method checks the feature switches on every call before sending the event
 * to Analytics. Every duration is measured from the single start time fixed at construction, not
 * from the start of a phase.
 */
package unnamed;

import android.util.Pair;

import com.twitter.util.user.UserIdentifier;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class MediaUploadPerformanceLogger implements UploadListener {
    private final AppConfig2 clock;
    private final long mediaSize;
    private final String mediaKey;

    private final UserIdentifier user;

    private final String mediaKindName;
    private final String sourceName;
    private final String sizeBucket;

    private final long startTimeMillis;
    private final FileType mediaCategory;

    // Set once a cancel result was logged; later failure results are not logged.
    private boolean uploading = false;

    /**
     * Details attached to an event. mediaId and sizeBytes use -1 to mean absent, and those fields
     * are then left out of the text.
     */
    private static class PerformanceParams {
        private final long mediaId;
        private final long sizeBytes;
        private final String reason;
        private final List<Pair<String, String>> extras;

        protected PerformanceParams(Builder builder) {
            mediaId = builder.mediaId;
            sizeBytes = builder.sizeBytes;
            extras = builder.extras;
            reason = builder.reason;
        }

        private static String formatPair(String key, String value) {
            return String.format(Locale.ENGLISH, "%s=%s", key, value);
        }

        @Override
        public String toString() {
            // Parts are joined with semicolons in the order mediaId, sizeBytes, extras, reason.
            // For example, mediaId 7, sizeBytes 2048 and reason x give
            // mediaId=7;sizeBytes=2048;reason=x.
            ActionList parts = ActionList.create();

            if (mediaId != -1) {
                parts.add(formatPair("mediaId", String.valueOf(mediaId)));
            }

            if (sizeBytes != -1) {
                parts.add(formatPair("sizeBytes", String.valueOf(sizeBytes)));
            }

            for (Pair<String, String> extra : extras) {
                parts.add(formatPair(extra.first, extra.second));
            }

            if (reason != null) {
                parts.add(formatPair("reason", reason));
            }

            return StringUtilsKt.joinIterable(";", parts.build());
        }

        protected static final class Builder extends unnamed.Builder<PerformanceParams> {
            private long mediaId = -1;
            private String reason;
            private final List<Pair<String, String>> extras = new ArrayList<>();
            private long sizeBytes = -1;

            @Override
            protected PerformanceParams createInstance() {
                return new PerformanceParams(this);
            }

            protected Builder reason(final String reason) {
                this.reason = reason;
                return this;
            }

            protected Builder mediaId(long mediaId) {
                this.mediaId = mediaId;
                return this;
            }

            protected Builder addExtra(String key, String value) {
                extras.add(new Pair(key, value));
                return this;
            }

            protected Builder sizeBytes(long sizeBytes) {
                this.sizeBytes = sizeBytes;
                return this;
            }
        }

    }

    /**
     * Main constructor. The public overloads fall back to the current user, AppConfig2.get(), the
     * current SystemClock2 time and a random UUID as the media key.
     */
    protected MediaUploadPerformanceLogger(final MediaDestination mediaDestination,
                                           final MediaSource3 mediaSource,
                                           final FileType mediaCategory,
                                           final UserIdentifier user,
                                           final AppConfig2 clock,
                                           final String mediaKey,
                                           final long startTimeMillis,
                                           final MediaInfo mediaInfo) {
        this.mediaKey = mediaKey;
        this.user = user;
        this.clock = clock;
        this.startTimeMillis = startTimeMillis;
        // mediaCategory must be set before sizeBucketOf below reads it. If it were set later,
        // animated GIFs would be bucketed by length instead of as all.
        this.mediaCategory = mediaCategory;

        sourceName = sourceNameOf(mediaSource);
        mediaKindName = mediaKindName(mediaCategory, mediaDestination);
        sizeBucket = sizeBucketOf(mediaInfo.getLength());
        mediaSize = mediaInfo.getSizeBytes();
    }

    public MediaUploadPerformanceLogger(final MediaDestination mediaDestination,
                                        final MediaSource3 mediaSource,
                                        final FileType mediaCategory,
                                        final String mediaKey,
                                        final long startTimeMillis,
                                        final MediaInfo mediaInfo) {

        this(mediaDestination, mediaSource, mediaCategory, UserIdentifier.getCurrent(), AppConfig2
                .get(), mediaKey, startTimeMillis, mediaInfo);
    }

    public MediaUploadPerformanceLogger(final MediaDestination mediaDestination,
                                        final MediaSource3 mediaSource,
                                        final FileType mediaCategory, final String mediaKey,
                                        final MediaInfo mediaInfo) {
        this(mediaDestination, mediaSource, mediaCategory, UserIdentifier.getCurrent(), AppConfig2
                .get(), mediaKey, SystemClock2.get().currentTimeMillis(), mediaInfo);
    }

    public MediaUploadPerformanceLogger(final MediaDestination mediaDestination,
                                        final MediaSource3 mediaSource,
                                        final FileType mediaCategory,
                                        final MediaInfo mediaInfo) {
        this(mediaDestination, mediaSource, mediaCategory, UserIdentifier.getCurrent(), AppConfig2
                        .get(), UUID.randomUUID().toString(), SystemClock2.get().currentTimeMillis(),
                mediaInfo);
    }

    /**
     * Success is checked before cancel, so a result that is both successful and cancelled is named
     * success.
     */
    private static String resultName(OperationResult result) {
        return result.isSuccessful() ? "success" :
                result.isCancelled() ? "cancel" : "failure";
    }

    private static String stackTraceToString(Throwable throwable) {
        // printStackTrace writes into an in-memory StringWriter. Closing the PrintWriter in
        // finally flushes it before the text is read.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            throwable.printStackTrace(pw);
        } finally {
            pw.close();
        }

        return sw.toString();
    }

    /**
     * Audio gets a kind only for DMs, and list banners only for images or SVG. Any other pairing
     * yields an empty kind, which leaves an empty segment in the log key.
     */
    private static String mediaKindName(FileType mediaCategory, MediaDestination mediaDestination) {
        if (mediaCategory == FileType.ANIMATED_GIF) {
            return (mediaDestination == MediaDestination.DM) ? "dm_gif" : "tweet_gif";
        } else if (mediaCategory == FileType.VIDEO) {
            return (mediaDestination == MediaDestination.DM) ? "dm_video" : "tweet_video";
        } else if (mediaCategory == FileType.AUDIO && mediaDestination == MediaDestination.DM) {
            return "dm_audio_video";
        } else if (mediaCategory == FileType.IMAGE || mediaCategory == FileType.SVG) {
            if (mediaDestination == MediaDestination.DM) {
                return "dm_image";
            } else if (mediaDestination == MediaDestination.LIST_BANNER) {
                return "list_banner_image";
            }
            return "tweet_image";
        }

        return "";
    }

    /**
     * Buckets the length that MediaInfo reports. Animated GIFs are always all, and -1 gives an
     * empty bucket; for example, 15000 is medium and 45000 is xlong.
     */
    private String sizeBucketOf(int kbytes) {
        if (mediaCategory == FileType.ANIMATED_GIF) {
            return "all";
        }

        if (kbytes == -1) {
            return "";
        } else if (kbytes < 10000) {
            return "short";
        } else if (kbytes < 20000) {
            return "medium";
        } else if (kbytes < 45000) {
            return "long";
        }

        return "xlong";
    }

    /**
     * Checks run in order, so in-app capture wins first, and a source reporting isRemote is named
     * remote before NONE is considered.
     */
    private static String sourceNameOf(MediaSource3 mediaSource) {
        if (mediaSource == MediaSource3.IN_APP_CAPTURE || mediaSource == MediaSource3.IN_APP_RECORDING) {
            return "in_app_recorded";
        } else if (mediaSource.isRemote() || mediaSource == MediaSource3.REMOTE) {
            return "remote";
        } else if (mediaSource == MediaSource3.NONE) {
            return "";
        } else {
            return "local_file";
        }
    }

    /**
     * Hash events carry the media size in bytes; the metadata events below do not.
     */
    private void logHash(final String result, final PerformanceParams.Builder paramsBuilder) {
        final long nowMillis = SystemClock2.get().currentTimeMillis();
        final PerformanceParams params = paramsBuilder.sizeBytes(mediaSize).build2();
        logPerformance("hash", result, nowMillis - startTimeMillis, params);
    }

    private void logMetadata(final String result, final PerformanceParams.Builder paramsBuilder) {
        final long nowMillis = SystemClock2.get().currentTimeMillis();
        final PerformanceParams params = paramsBuilder.build2();
        logPerformance("metadata", result, nowMillis - startTimeMillis, params);
    }

    /**
     * Only a failure is ever held back, and only after a cancel has been logged.
     */
    private boolean shouldLogResult(String result) {
        return !result.equals("failure") || !uploading;
    }

    /**
     * Returns before building anything when logging is off, so a disabled event costs only the
     * switch checks.
     */
    private void logPerformance(final String phase, final String result, final long durationMillis,
                                final PerformanceParams params) {
        if (!isLoggingEnabled()) {
            return;
        }

        final String logKey = buildLogKey(phase, result);

        // Each event uses the category media_upload_performance and the media key as its item key.
        // Details are set only when params is given, which the non-final retry latency event
        // relies on.
        final PerformanceEvent performanceEvent = new PerformanceEvent(logKey, user, clock).setCategory
                ("media_upload_performance").setItemKey(mediaKey).setDurationMillis(durationMillis);
        if (params != null) {
            performanceEvent.setDetails(params.toString());
        }

        Analytics.log(performanceEvent);
    }

    /**
     * True with the switch for all uploads, or with the narrower switch that covers only tweet
     * videos from a local file.
     */
    private boolean isLoggingEnabled() {
        if (FeatureSwitches.get().isEnabled("media_upload_all_performance_logging_enabled")) {
            return true;
        }

        return (FeatureSwitches.get().isEnabled
                ("media_upload_local_tweet_video_performance_logging_enabled") &&
                mediaKindName.equals("tweet_video") &&
                sourceName.equals("local_file"));
    }

    @Override
    public void onProcessingLatency(ExecutionMode executionMode) {
        final long nowMillis = SystemClock2.get().currentTimeMillis();
        // The lower-case pipeline name is attached as an extra.
        final PerformanceParams.Builder paramsBuilder = new PerformanceParams.Builder()
                .addExtra("pipeline", executionMode.getLowerCaseName());
        logPerformance("processing", "latency", nowMillis - startTimeMillis, paramsBuilder
                .build2());
    }

    @Override
    public void onStart() {
        // Upload lifecycle start and complete go under the metadata phase, and
        // onCompleteWithExtras turns each pair into a detail.
        logMetadata("start", new PerformanceParams.Builder());
    }

    @Override
    public void onCompleteWithExtras(List<Pair<String, String>> extras) {
        final PerformanceParams.Builder paramsBuilder = new PerformanceParams.Builder();
        for (Pair<String, String> e : extras) {
            paramsBuilder.addExtra(e.first, e.second);
        }
        logMetadata("complete", paramsBuilder);
    }

    /**
     * Logged under the hash phase, with the exception text as the reason.
     */
    @Override
    public void onFailure(final Exception e) {
        logHash("failure", new PerformanceParams.Builder().reason(e.toString()));
    }

    @Override
    public void onError(ExecutionMode executionMode, Throwable throwable, boolean isFinalRetry) {
        // The full stack trace becomes the reason string of the processing failure.
        final String reason = stackTraceToString(throwable);
        onProcessingFailure(executionMode, reason, isFinalRetry);
    }

    @Override
    public void onUploadStart() {
        logHash("start", new PerformanceParams.Builder());
    }

    @Override
    public void onProcessingFailure(ExecutionMode executionMode, String reason, boolean
            isFinalRetry) {

        final long nowMillis = SystemClock2.get().currentTimeMillis();
        final PerformanceParams params = new PerformanceParams.Builder()
                .addExtra("pipeline", executionMode.getLowerCaseName())
                .reason(reason).build2();
        // A final retry logs a processing failure with details. An earlier attempt logs a
        // processing latency without details plus a full failure with them.
        if (isFinalRetry) {
            logPerformance("processing", "failure", nowMillis - startTimeMillis, params);
        } else {
            logPerformance("processing", "latency", nowMillis - startTimeMillis, null);
            logPerformance("full", "failure", nowMillis - startTimeMillis, params);
        }
    }

    @Override
    public void onUploadComplete() {
        logHash("complete", new PerformanceParams.Builder());
    }

    /**
     * Takes the end time from the caller instead of the clock. A reason is added only for a
     * failure that carries an error.
     */
    public void onFullUploadResult(final long nowMillis, final OperationResult result) {
        final String resultStr = resultName(result);
        if (!shouldLogResult(resultStr)) {
            return;
        }

        if (resultStr.equals("cancel")) {
            uploading = true;
        }

        final PerformanceParams.Builder paramsBuilder = new PerformanceParams.Builder()
                .mediaId(result.getMediaId());

        final Exception error = result.getError();

        if (resultStr.equals("failure") && error != null) {
            paramsBuilder.reason(error.toString());
        }

        logPerformance("full", resultStr, nowMillis - startTimeMillis,
                paramsBuilder
                        .build2());
    }

    /**
     * For example, a local tweet video of length 15000 that finished gives
     * media_upload:local_file:tweet_video:medium:full:success.
     */
    private String buildLogKey(final String phase, final String result) {
        return String.format(Locale.ENGLISH, "%s:%s:%s:%s:%s:%s",
                "media_upload", sourceName, mediaKindName, sizeBucket, phase, result);
    }
}
