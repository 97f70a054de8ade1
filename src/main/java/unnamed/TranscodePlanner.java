/*
 * Collects reasons for transcoding or remuxing the video stream, the audio stream and the
 * container of an input, using the source's track list and probed formats. plan forces transcoding
 * of both streams when the input demands it or when no audio, video or generated-video track
 * exists. Otherwise it adds container reasons, then video checks, then audio checks, each failed
 * rule appending its own reason to one IngestDecisionBuilder. Probes that throw become null
 * formats, which count as an unknown format. Instances come from Builder, which defaults to the
 * default size and the default bitrate cap.
 */
package unnamed;

import com.twitter.media.util.transcode.TranscoderException;

import java.util.List;
import java.util.Locale;

/** Planner to break down the transcode of inputs into logical components */
public class TranscodePlanner {
  private static final String TAG = "u4k";

  /**
   * 448 * 1024 = 458752. planVideoTranscode compares this against the format's bitrate divided by
   * 8.
   */
  private static final int DEFAULT_BITRATE = 448 * 1024;
  // Maximum accepted difference between the input and output duration (0.5s).
  private static final long MAXIMUM_DURATION_DELTA_US = 500000;

  private final int maxBitrate;

  private static final Size3 defaultSize = TranscoderDefaults.DEFAULT_SIZE;

  private final Size3 targetSize;
  private final TranscoderLogger transcoder;
  /**
   * Supplies the track list, the formats and the unknown tracks. Its exceptions are absorbed by
   * probeInput and hasUnknownTracks.
   */
  private final MediaTrackSource transcoderFactory;

  private TranscodePlanner(
          TranscoderLogger transcoder,
          MediaTrackSource transcoderFactory,
          Size3 targetSize,
          int maxBitrate) {
    this.transcoder = transcoder;
    this.transcoderFactory = transcoderFactory;
    this.targetSize = targetSize;
    this.maxBitrate = maxBitrate;
  }

  public static class Builder {
    private final TranscoderLogger transcoder;
    private final MediaTrackSource transcoderFactory;

    private Size3 targetSize = getDefaultSize();

    private int maxBitrate = DEFAULT_BITRATE;

    public Builder(TranscoderLogger trancoder, MediaTrackSource transcoderFactory) {
      this.transcoder = trancoder;
      this.transcoderFactory = transcoderFactory;
    }

    public Builder setTargetSize(Size3 targetSize) {
      this.targetSize = targetSize;
      return this;
    }

    public Builder setMaxBitrate(int maxBitrate) {
      this.maxBitrate = maxBitrate;
      return this;
    }

    public TranscodePlanner build() {
      return new TranscodePlanner(transcoder, transcoderFactory, targetSize, maxBitrate);
    }
  }

  static Size3 getDefaultSize() {
    return defaultSize;
  }

  /**
   * A null format stops after a single reason. Otherwise every rule is checked, so several reasons
   * can pile up.
   */
  private static void planAudioTranscode(
     IngestDecision.IngestDecisionBuilder builder,
     MediaFormatWrapper inputFormat,
     TranscodeInput input) {
    if (inputFormat == null) {
      builder.addAudioReason(MediaOperation.TRANSCODE, "Unknown input format");
      return;
    }

    if (!input.isForceTranscodeExempt() && VideoTranscodeFlags.isForceAudioTranscode()) {
      builder.addAudioReason(MediaOperation.TRANSCODE, "Force audio transcode feature switch enabled");
    }

    // Example: an input of 10,000,000 us against a format of 9,400,000 us differs by 600,000,
    // which is over 500,000, so a reason is added. A format of 9,600,000 us would pass.
    if (Math.abs(input.getDurationUs() - inputFormat.getDurationUs()) > MAXIMUM_DURATION_DELTA_US) {
      builder.addAudioReason(MediaOperation.TRANSCODE, "Duration trimmed");
    }

    if (input.isAudioMuted()) {
      // Muting is recorded as a container remux, not as an audio transcode.
      builder.addContainerReason(MediaOperation.REMUX, "Audio muted");
    }

    String mime = inputFormat.getMime();
    if (mime.compareTo("audio/mp4a-latm") != 0) {
      builder.addAudioReason(MediaOperation.TRANSCODE, "Audio codec not supported: " + mime);
    }

    // Only mono and stereo are accepted
    int channels = inputFormat.getChannelCount();
    if (channels != 1 && channels != 2) {
      builder.addAudioReason(MediaOperation.TRANSCODE, "Audio channel count not supported: " + channels);
    }

    int profile = inputFormat.getAacProfile();
    if (profile != 0 && profile != 2) {
      builder.addAudioReason(MediaOperation.TRANSCODE, "Audio profile not supported: " + profile);
    }
  }

  /**
   * Trimming the start needs a container transcode, while generated video or unknown tracks need
   * only a remux.
   */
  private static void planTrimAndRemux(
      IngestDecision.IngestDecisionBuilder builder,
      TranscodeInput input,
      boolean hasGeneratedVideo,
      boolean hasUnknownTracks) {
    if (input.getTrimStartUs() > 0) {
      builder.addContainerReason(MediaOperation.TRANSCODE, "Trimming start");
    }

    if (hasGeneratedVideo) {
      builder.addContainerReason(MediaOperation.REMUX, "Video will be generated");
    }

    if (hasUnknownTracks) {
      builder.addContainerReason(MediaOperation.REMUX, "Contains unknown tracks");
    }
  }

  /**
   * A null format stops after a single reason. Otherwise every rule below is checked
   * independently.
   */
  private void planVideoTranscode(
     IngestDecision.IngestDecisionBuilder builder,
     MediaFormatWrapper inputFormat,
     TranscodeInput input) {
    if (inputFormat == null) {
      builder.addVideoReason(MediaOperation.TRANSCODE, "Unknown input format");
      return;
    }

    if (!input.isForceTranscodeExempt() && VideoTranscodeFlags.isForceVideoTranscode()) {
      builder.addVideoReason(MediaOperation.TRANSCODE, "Force video transcode feature switch enabled");
    }

    if (Math.abs(input.getDurationUs() - inputFormat.getDurationUs()) > MAXIMUM_DURATION_DELTA_US) {
      builder.addVideoReason(MediaOperation.TRANSCODE, "Duration trimmed");
    }

    String mime = inputFormat.getMime();
    if (mime.compareTo("video/avc") != 0) {
      builder.addVideoReason(MediaOperation.TRANSCODE, "Codec not supported: " + mime);
    }

    Size3 inputSize = Size3.of(inputFormat.getWidth(), inputFormat.getHeight());
    // A rotated aspect ratio below 1.0 against the target size rejects the input dimensions.
    float aspectRatio = VideoSizeUtils.getRotatedAspectRatio(inputSize, targetSize);
    if (aspectRatio < 1.0f) {
      String size =
              String.format(
                      Locale.ENGLISH,
                      "%d x %d",
                      inputSize.getWidthPixels(),
                      inputSize.getHeightPixels());
      builder.addVideoReason(MediaOperation.TRANSCODE, "Video dimensions not supported: " + size);
    }

    Size3 forcedSize = input.getForcedOutputSize();
    if (forcedSize != null) {
      // A reason is added when either width or height differs from the forced size.
      if (inputFormat.getWidth() != forcedSize.getWidthPixels()
              || inputFormat.getHeight() != forcedSize.getHeightPixels()) {
        String size = String.format(Locale.ENGLISH, "%d x %d", forcedSize.getWidthPixels(), forcedSize.getHeightPixels());
        builder.addVideoReason(MediaOperation.TRANSCODE, "Forced output size: " + size);
      }
    }

    // A duration of zero or less counts as unknown and forces a transcode.
    if(inputFormat.getDurationUs() <= 0){
      builder.addVideoReason(MediaOperation.TRANSCODE, "Video duration unknown");
    }

    int frameRate = inputFormat.getFrameRate(30);
    // The accepted frame rate is 1 to 60 inclusive.
    if (frameRate <= 0 || frameRate > 60) {
      builder.addVideoReason(MediaOperation.TRANSCODE, "Video framerate not supported: " + frameRate);
    }

    if (!inputFormat.isKeyFrameStart()) {
      builder.addVideoReason(MediaOperation.TRANSCODE, "Video doesn't start with keyframe");
    }

    int maxGop = inputFormat.getMaxGop();
    // The accepted max GOP is 1 to 511.
    if (maxGop <= 0 || maxGop >= 512) {
      builder.addVideoReason(MediaOperation.TRANSCODE, "Video GOP not supported: >= " + maxGop);
    }

    // Example: a format bitrate of 4,000,000 gives 500,000, which is over the default cap of
    // 458,752, so a reason is added.
    int bitrate = (inputFormat.getBitrate() / 8);
    if (bitrate <= 0 || bitrate > maxBitrate) {
      builder.addVideoReason(MediaOperation.TRANSCODE, "Video bitrate not supported: " + bitrate);
    }

    if (!StringUtilsKt.isNullOrEmpty(input.getPreviewPath())) {
      builder.addVideoReason(MediaOperation.TRANSCODE, "Fleet media preview path given");
    }

    // If input includes overlays, force transcode
    int overlayCount = input.getOverlays().size();
    if (overlayCount <= 0) {
      return;
    }
    builder.addVideoReason(MediaOperation.TRANSCODE, "Overlays provided: " + overlayCount);
  }

  /**
   * A read failure counts as having unknown tracks, which adds a remux reason.
   */
  private boolean hasUnknownTracks() {
    try {
      return !transcoderFactory.getUnknownTracks().isEmpty();
    } catch (TranscoderException te) {
      // Treat unreadable track info as unknown tracks
      return true;
    }
  }

  /**
   * Adds matching transcode reasons for both streams whichever tracks exist, then builds the
   * decision.
   */
  private IngestDecision forceTranscode(
     IngestDecision.IngestDecisionBuilder builder,
     String reason) {
    transcoder.log(TAG, "Forcing transcode of both streams: " + reason);
    builder.addVideoReason(MediaOperation.TRANSCODE, "Transcode forced: " + reason);
    builder.addAudioReason(MediaOperation.TRANSCODE, "Transcode forced: " + reason);
    return builder.build();
  }

  /**
   * A thrown probe yields null, which the plan methods report as "Unknown input format".
   */
  private MediaFormatWrapper probeInput(TrackType track) {
    MediaFormatWrapper format;
    try {
      format = transcoderFactory.getFormat(track);
    } catch (TranscoderException tex) {
        format = null;
    }
    return format;
  }

  public IngestDecision plan(TranscodeInput input) {
    List<TrackType> tracks = transcoderFactory.getTracks();
    IngestDecision.IngestDecisionBuilder builder = new IngestDecision.IngestDecisionBuilder(tracks);

    if (input.isTranscodeForced()) {
      return forceTranscode(builder, "Configuration forced");
    }

    boolean hasAudio = tracks.contains(TrackType.AUDIO);
    boolean hasVideo = tracks.contains(TrackType.VIDEO);
    boolean hasGeneratedVideo = tracks.contains(TrackType.GENERATED_VIDEO);

    // With no known track, the error is reported but a forced decision is still returned.
    if (!hasAudio && !hasVideo && !hasGeneratedVideo) {
      ErrorReporter.report(new RuntimeException("Cannot not get a valid track type"));
      return forceTranscode(builder, "No tracks present, transcoding both");
    }

    // Container reasons come first, then video, then audio. A stream missing from the track list
    // gets no reasons.
    planTrimAndRemux(builder, input, hasGeneratedVideo, hasUnknownTracks());

    if (hasVideo) {
      MediaFormatWrapper inputFormat = probeInput(TrackType.VIDEO);
      planVideoTranscode(builder, inputFormat, input);
    }

    if (hasAudio) {
      MediaFormatWrapper inputFormat = probeInput(TrackType.AUDIO);
      planAudioTranscode(builder, inputFormat, input);
    }

    return builder.build();
  }
}
