/*
 * Records how a media ingest treats the container, video and audio tracks, together with a text
 * reason for each choice. The builder starts all three sections at COPY. Each add*Reason call can
 * only move a section's decision to a constant with a smaller ordinal, and it appends a formatted
 * reason. A container reason is also applied to video and audio. After build, decisionFor,
 * isFullCopy and needsTranscode read the results, partly gated by VideoTranscodeFlags, and
 * logDecision writes them out under one log tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IngestDecision {
    private static final String TAG;
    private final List<TrackType> allowedTracks;
    private final List<String> audioDetails;
    private final MediaOperation audioDecision;
    private final List<String> containerDetails;
    private final MediaOperation containerDecision;
    private final List<String> videoDetails;
    private final MediaOperation videoDecision;

    public static class IngestDecisionBuilder {
        private final List<TrackType> allowedTracks;
        private final List<String> audioDetails;
        private MediaOperation audioDecision;
        private final List<String> containerDetails;
        private MediaOperation containerDecision;
        private final List<String> videoDetails;
        private MediaOperation videoDecision;

        public IngestDecisionBuilder(List<TrackType> allowedTracks) {
            this.containerDecision = MediaOperation.COPY;
            this.videoDecision = MediaOperation.COPY;
            this.audioDecision = MediaOperation.COPY;
            this.containerDetails = new ArrayList();
            this.videoDetails = new ArrayList();
            this.audioDetails = new ArrayList();
            this.allowedTracks = allowedTracks;
        }

        /**
         * Keeps whichever of the two constants has the smaller ordinal in MediaOperation, so
         * repeated reasons can only move a decision one way and never back.
         */
        private static MediaOperation minDecision(MediaOperation a, MediaOperation b) {
            return MediaOperation.values()[Math.min(a.ordinal(), b.ordinal())];
        }

        /**
         * For example, TRANSCODE with reason "x" gives "TRANSCODE: x"; Locale.ENGLISH fixes the
         * formatting whatever the device locale.
         */
        private static String formatReason(MediaOperation decision, String reason) {
            return String.format(Locale.ENGLISH, "%s: %s", new Object[]{decision.name(), reason});
        }

        /**
         * Records the reason in all three lists and lowers all three decisions, because whatever
         * limits the container also limits both tracks.
         */
        public IngestDecisionBuilder addContainerReason(MediaOperation minDecision, String reason) {
            this.containerDecision = minDecision(this.containerDecision, minDecision);
            this.containerDetails.add(formatReason(minDecision, reason));
            return addVideoReason(minDecision, reason).addAudioReason(minDecision, reason);
        }

        public IngestDecisionBuilder addVideoReason(MediaOperation minDecision, String reason) {
            this.videoDecision = minDecision(this.videoDecision, minDecision);
            this.videoDetails.add(formatReason(minDecision, reason));
            return this;
        }

        public IngestDecisionBuilder addAudioReason(MediaOperation minDecision, String reason) {
            this.audioDecision = minDecision(this.audioDecision, minDecision);
            this.audioDetails.add(formatReason(minDecision, reason));
            return this;
        }

        /**
         * The lists are handed over without copying; the constructor only wraps them, so
         * add*Reason calls on this builder after build still show up in the built decision.
         */
        public IngestDecision build() {
            return new IngestDecision(this.allowedTracks, this.containerDecision, this.containerDetails, this.videoDecision, this.videoDetails, this.audioDecision, this.audioDetails);
        }
    }

    static {
        TAG = "t4k";
    }

    public IngestDecision(List<TrackType> allowedTracks, MediaOperation containerDecision, List<String> containerDetails, MediaOperation videoDecision, List<String> videoDetails, MediaOperation audioDecision, List<String> audioDetails) {
        this.allowedTracks = allowedTracks;
        this.containerDecision = containerDecision;
        this.containerDetails = Collections.unmodifiableList(containerDetails);
        this.videoDecision = videoDecision;
        this.videoDetails = Collections.unmodifiableList(videoDetails);
        this.audioDecision = audioDecision;
        this.audioDetails = Collections.unmodifiableList(audioDetails);
    }

    /**
     * A COPY decision is reported to callers as REMUX; any other decision passes through
     * unchanged.
     */
    private static MediaOperation toRemuxIfCopy(MediaOperation op) {
        return op == MediaOperation.COPY ? MediaOperation.REMUX : op;
    }

    /**
     * Only VIDEO and AUDIO use the recorded decisions; every other track type is reported as
     * TRANSCODE.
     */
    public MediaOperation decisionFor(TrackType trackType) {
        switch (trackType) {
            case VIDEO:
                return toRemuxIfCopy(this.videoDecision);
            case AUDIO:
                return toRemuxIfCopy(this.audioDecision);
            default:
                return MediaOperation.TRANSCODE;
        }
    }

    /**
     * Reads the raw fields rather than decisionFor, since decisionFor never returns COPY. The
     * result is true only when the copy flag is on and all three sections are still COPY.
     */
    public boolean isFullCopy() {
        return VideoTranscodeFlags.isCopyEnabled() && this.containerDecision == MediaOperation.COPY && this.videoDecision == MediaOperation.COPY && this.audioDecision == MediaOperation.COPY;
    }

    /**
     * Returns true only when the pipeline-retry flag is on and at least one of video or audio is
     * in allowedTracks with a decision other than TRANSCODE. For example, video at COPY (reported
     * as REMUX) and listed as allowed gives true.
     */
    public boolean needsTranscode() {
        boolean transcodeVideo;
        boolean transcodeAudio;
        if (decisionFor(TrackType.VIDEO) != MediaOperation.TRANSCODE && this.allowedTracks.contains(TrackType.VIDEO)) {
            transcodeVideo = true;
        } else {
            transcodeVideo = false;
        }
        if (decisionFor(TrackType.AUDIO) == MediaOperation.TRANSCODE || !this.allowedTracks.contains(TrackType.AUDIO)) {
            transcodeAudio = false;
        } else {
            transcodeAudio = true;
        }
        if (!VideoTranscodeFlags.isPipelineRetryEnabled() || (!transcodeVideo && !transcodeAudio)) {
            return false;
        }
        return true;
    }

    private static void logSection(TranscoderLogger logger, String sectionName, MediaOperation sectionOp, List<String> sectionDetails) {
        logger.log(TAG, sectionName + ": " + sectionOp);
        for (String detail : sectionDetails) {
            logger.log(TAG, " - " + detail);
        }
    }

    /**
     * Logs the raw section decisions, so a COPY section appears as COPY here even though
     * decisionFor reports REMUX.
     */
    public void logDecision(TranscoderLogger logger) {
        logger.log(TAG, "Ingest Decision");
        logger.log(TAG, "===============================");
        logSection(logger, "Container", this.containerDecision, this.containerDetails);
        logSection(logger, "Video", this.videoDecision, this.videoDetails);
        logSection(logger, "Audio", this.audioDecision, this.audioDetails);
        logger.log(TAG, "===============================");
    }
}
