/*
 * Creates an H.264 ("video/avc") encoder fed from an input surface, using a stream config.
 * createEncoder first requests level 2.1 and a profile chosen from the codec's advertised
 * capabilities. If configure throws, it releases that codec and retries with a fresh codec and a
 * format that names no profile or level. A failure in the retry releases the codec and rethrows.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.util.List;

public class VideoEncoderFactory implements MediaCodecFactory {

  private static MediaFormat createFormat(StreamConfig config) {
    BitmapSize size = config.getOutputSize();
    MediaFormat format = MediaFormat.createVideoFormat("video/avc",
        size.getWidthDimension(),
        size.getHeightDimension());
    format.setInteger(MediaFormat.KEY_BIT_RATE, config.getBitrate());
    format.setInteger(MediaFormat.KEY_FRAME_RATE, config.getFrameRate());
    // The cast narrows the configured key frame interval to an int.
    format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, (int) config.getKeyFrameInterval());
    // The surface color format means frames arrive through an input surface rather than byte
    // buffers.
    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
    return format;
  }

  /**
   * Prefers Main when it is listed, otherwise the first advertised profile, and Baseline when none
   * are listed; for example, [Baseline, Main] gives Main and [High, Baseline] gives High.
   */
  private static int chooseProfile(MediaCodecInfo codecInfo) {
    MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType("video/avc");
    List<MediaCodecInfo.CodecProfileLevel> profileLevels = CollectionUtils2.toList(capabilities.profileLevels);
    List<MediaCodecInfo.CodecProfileLevel> mainProfiles = CollectionFilters.filter(profileLevels, level -> isMainProfile(level));
    if (!mainProfiles.isEmpty()) {
      Logger5.log("MediaCodecFactoryImpl", "Choosing Main profile");
      return MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
    } else if (!profileLevels.isEmpty()) {
      Logger5.log("MediaCodecFactoryImpl", "Main profile not found, choosing first available profile");
      return profileLevels.get(0).profile;
    } else {
      Logger5.log("MediaCodecFactoryImpl", "Defaulting to Baseline profile");
      return MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
    }
  }

  private static boolean isMainProfile(MediaCodecInfo.CodecProfileLevel profileLevel) {
    return profileLevel.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
  }

  @Override
  public MediaCodec createEncoder(StreamConfig config) throws IOException {
    Logger5.log("MediaCodecFactoryImpl", "Creating encoder for output size: " + config.getOutputSize());

    // createEncoderByType throws IOException when no such encoder exists, and that exception
    // propagates to the caller.
    MediaCodec encoder = MediaCodec.createEncoderByType("video/avc");
    MediaFormat format = createFormat(config);
    // Level 2.1 is requested only together with the chosen profile; the fallback drops both.
    format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel21);
    format.setInteger(MediaFormat.KEY_PROFILE, chooseProfile(encoder.getCodecInfo()));

    try {
      encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    } catch (Exception ex) {
      Logger5.log("MediaCodecFactoryImpl", ex.toString());
      encoder.release();
      encoder = null;
    }

    if (encoder == null) {
      Logger5.log("MediaCodecFactoryImpl", "Encoder configuration failed, trying without specifying profile");
      encoder = MediaCodec.createEncoderByType("video/avc");
      // The fallback format omits profile and level, which leaves the codec to use its defaults.
      MediaFormat fallbackFormat = createFormat(config);
      try {
        encoder.configure(fallbackFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
      } catch (RuntimeException ex) {
        encoder.release();
        throw ex;
      }
    }

    // The returned encoder is configured but not started.
    return encoder;
  }
}
