/*
 * Creates MediaCodec instances for transcoding. Decoders are chosen through ExoPlayer's
 * MediaCodecUtil, and creation by name is handed to a DefaultCodecFactory. createDecoder turns the
 * wrapped format into an ExoPlayer Format and lists decoders for its MIME type, ranked by how well
 * they support that Format. It then instantiates the first decoder. Query or creation errors are
 * logged and rethrown as TranscoderInitializationException, and an empty decoder list also ends in
 * that exception.
 */
package unnamed;

import android.media.MediaCodec;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.twitter.media.util.transcode.TranscoderException;
import com.twitter.media.util.transcode.TranscoderInitializationException;

import java.util.List;

public class MediaCodecFactory implements CodecFactory {

    private static final CodecFactory fallbackFactory = new DefaultCodecFactory();
    private static final String tag = "kxf";

    private static Format buildMediaFormat(MediaFormatWrapper format) {
        Format.Builder builder = new Format.Builder()
                .setSampleMimeType(format.getMime())
                .setBitrate(format.getBitrate())
                .setMaxInputSize(format.getMaxInputSize(-1));

        // Only video formats get dimensions and feature, and only audio formats get channel count
        // and sample rate; any other MIME type keeps just MIME, bitrate and max input size.
        if (MimeTypeUtil.isVideo(format.getMime())) {
            builder.setWidth(format.getWidth())
                    .setHeight(format.getHeight())
                    .setFeature(format.getFeature(-1));
        } else if (MimeTypeUtil.isAudio(format.getMime())) {
            builder.setChannelCount(format.getChannelCount())
                    .setSampleRate(format.getSampleRate());
        }
        return builder.build();
    }

    @Override
    public MediaCodec createCodecByName(String name, TranscoderLogger logger
    ) throws TranscoderException {
        return fallbackFactory.createCodecByName(name, logger);
    }

    @Override
    public MediaCodec createDecoder(MediaFormatWrapper format, TranscoderLogger logger
    ) throws TranscoderException {
        MediaCodec decoder = null;
        try {
            // The two false arguments ask for non-secure, non-tunneling decoders; sorting puts the
            // best match for the built Format at index 0.
            List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> decoders = MediaCodecUtil.getDecoderInfosSortedByFormatSupport(MediaCodecUtil.getDecoderInfos(format.getMime(), false, false), buildMediaFormat(format));
            if (!decoders.isEmpty()) {
                decoder = MediaCodec.createByCodecName(decoders.get(0).name);
            }
        } catch (Exception e) {
            String errorMessage = "Unable to create an appropriate decoder for " + format.getMime();
            logger.logException(tag, errorMessage, e);
            throw new TranscoderInitializationException(true, errorMessage, e);
        }

        // Reached when the decoder list was empty; this message reports getFormat rather than the
        // MIME type.
        if (decoder == null) {
            String errorMessage = "Unable to find an appropriate decoder for " + format.getFormat();
            logger.log(tag, errorMessage);
            throw new TranscoderInitializationException(true, errorMessage);
        }

        return decoder;
    }
}
