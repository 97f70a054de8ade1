/*
 * Sets up encoder and decoder codecs on their own threads before the base class is built, then
 * derives the output size and frame rate from the source format and the encoding settings. start()
 * builds a chain of frame filters for the preview image, overlays or downscaling, attaches it to
 * the encoder's input surface, and then starts the decoder. c() supplies encoder callbacks that
 * forward format changes, errors and output buffers to the event listener, and d() lists one
 * encoder configuration for each of three profile modes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import com.twitter.media.transcode.TranscoderConfigurationException;
import com.twitter.media.transcode.TranscoderException;
import com.twitter.media.transcode.TranscoderExecutionException;
import com.twitter.media.transcode.TranscoderInitializationException;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.NonNull;

/**
 * Transcodes the video track of a source, scaling and overlaying frames before encoding them.
 */
public final class VideoTranscoder extends w12 {
    public static final int RESERVED;
    public final lxv encodingSpec;
    public final ieq sourceSize;
    public final ieq outputSize;
    public final t2w encoder;
    public final Object lock = new Object();
    public final float scale;
    public final int frameRate;
    public final boolean frameRateExceedsTarget;
    public final int rotation;
    /**
     * Reset to 0 at the start of every start() call.
     */
    public long lastPresentationTime;

    static {
        RESERVED = 0;
    }

    public VideoTranscoder(
            mct sourceDataSource,
            lxv encodingSpec,
            kct format,
            int rotation,
            qb0 writerThread,
            jct logger
    ) throws TranscoderException {
        // createParts runs as an argument to this(...), so threads and codecs exist before the
        // base constructor; any creation failure throws before a field is set.
        this(sourceDataSource, encodingSpec, format, rotation, logger, createParts(format, logger));
    }

    private VideoTranscoder(
            mct sourceDataSource,
            lxv encodingSpec,
            kct format,
            int rotation,
            jct logger,
            TranscoderParts parts
    ) throws TranscoderException {
        super(sourceDataSource,
                format,
                parts.decoderThread,
                parts.encoderThread,
                parts.encoderCodec,
                parts.decoderCodec,
                logger,
                "r2w");

        this.encodingSpec = encodingSpec;
        this.encoder = parts.encoder;

        // Begins at the source width and height and is replaced only when the video must shrink.
        ieq videoSize = ieq.e(format.i(), format.d());
        this.sourceSize = videoSize;

        int maxSourceDimension = cxa.b().f(encodingSpec.k, encodingSpec.j);
        int maxSourceDimension2 = cxa.b().f(encodingSpec.m, encodingSpec.l);
        ieq targetSize = ieq.e(maxSourceDimension, maxSourceDimension2);
        // Clamping to 1.0 means the video is never enlarged. For example, if dg2.l returns 1.6 the
        // scale stays 1.0 and the source size is kept, while 0.5 halves both sides.
        float scale = Math.min(1.0F, dg2.l(this.sourceSize, targetSize));
        this.scale = scale;
        if (scale < 1.0F) {
            videoSize = sourceSize.i(scale, scale);
        }

        // Round both dimensions up to even values
        int w = (videoSize.a_5 + 1) / 2 * 2;
        int h = (videoSize.b + 1) / 2 * 2;
        this.outputSize = parts.encoderCodec.f(ieq.e(w, h));

        MediaFormat mediaFormat = format.a;
        int targetFrameRate = cxa.b().f(30, "android_video_transcode_target_frame_rate");
        int sourceFrameRate = getSourceFrameRate(mediaFormat);
        // A missing or unreadable source rate (0) falls back to the target, so the positive check
        // after it holds unless the format gives a negative rate.
        if (sourceFrameRate == 0) {
            sourceFrameRate = targetFrameRate;
        }
        tu1.b(sourceFrameRate > 0);
        // For example, a 60 fps source with a target of 30 encodes at 30 and sets
        // frameRateExceedsTarget; a 24 fps source keeps 24.
        this.frameRate = Math.min(sourceFrameRate, targetFrameRate);

        int sourceFrameRate2 = getSourceFrameRate(mediaFormat);
        if (sourceFrameRate2 == 0) {
            sourceFrameRate2 = targetFrameRate;
        }
        this.frameRateExceedsTarget = sourceFrameRate2 > targetFrameRate;

        this.rotation = rotation;
        logger.a("r2w", "video transcoder: created in thread " + Thread.currentThread().getName());
    }

    // Creates the codec threads, the encoder and the decoder needed before the base class is built.
    private static TranscoderParts createParts(kct format, jct logger) throws TranscoderException {
        // The encoder is created first on the encoder thread, then the input format is checked,
        // then the decoder is created on the decoder thread; any failure throws and stops the
        // later steps.
        qct decoderThread = new qct("video-decoder-thread", logger);
        qct encoderThread = new qct("video-encoder-thread", logger);
        t2w encoder = new t2w(encoderThread, logger);
        // These one-element arrays let the task on the encoder thread return either the codec or
        // its exception; they are read as soon as b() returns.
        final x6h[] encoderRef = new x6h[1];
        final TranscoderException[] creationExceptionRef = new TranscoderException[1];
        encoderThread.b(new q2w(encoderRef, logger, creationExceptionRef));

        String mimeType = "video/avc";
        TranscoderException exception = creationExceptionRef[0];
        if (exception != null) {
            logger.c("r2w", "Encoder creation failed " + mimeType, exception);
            throw creationExceptionRef[0];
        } else if (encoderRef[0] == null) {
            String message = "Encoder creation failed " + mimeType;
            logger.b("r2w", message);
            throw new TranscoderInitializationException(true, message);
        }
        x6h encoderCodec = encoderRef[0];

        MediaFormat mediaFormat = format.a;
        // A format whose g() is empty is rejected before any decoder is attempted.
        if (format.g().isEmpty()) {
            String message = "Video input format unknown " + mediaFormat;
            logger.b("r2w", message);
            throw new TranscoderInitializationException(true, message);
        }

        final f6h[] decoderRef = new f6h[1];
        final TranscoderException[] creationExceptionRef2 = new TranscoderException[1];
        decoderThread.b(new zch(decoderRef, format, logger, creationExceptionRef2, 1));
        String decoderMessage = "Decoder creation failed " + mediaFormat;
        exception = creationExceptionRef2[0];
        if (exception != null) {
            logger.c("r2w", decoderMessage, exception);
            throw creationExceptionRef2[0];
        } else if (decoderRef[0] == null) {
            logger.b("r2w", decoderMessage);
            throw new TranscoderInitializationException(true, decoderMessage);
        }

        return new TranscoderParts(decoderThread, encoderThread, encoder, encoderCodec, decoderRef[0]);
    }

    // The frame rate may be stored as a float or as an integer; 0 when missing or unreadable.
    private static int getSourceFrameRate(MediaFormat mediaFormat) {
        if (!mediaFormat.containsKey("frame-rate")) {
            return 0;
        }
        try {
            // For example, a float rate of 29.97 rounds to 30; if the key holds an integer,
            // getFloat throws and getInteger is used instead.
            return Math.round(mediaFormat.getFloat("frame-rate"));
        } catch (Exception e) {
            try {
                return mediaFormat.getInteger("frame-rate");
            } catch (Exception e2) {
                return 0;
            }
        }
    }

    @NonNull
    @Override
    public final x6h.a c() {
        // Every callback logs and then forwards to the event listener only when one is set; with
        // no listener, output buffers are not reported.
        return new x6h.a() {
            @Override
            public final void a(@NonNull py1 mediaCodec, @NonNull kct mediaFormat) {
                VideoTranscoder trackTranscoder = VideoTranscoder.this;
                jct logger = trackTranscoder.g;
                logger.e("r2w", "video encoder: output format changed " + mediaFormat.a);
                tat.a eventListener = trackTranscoder.h;
                if (eventListener != null) {
                    eventListener.c(trackTranscoder, mediaFormat);
                }
            }

            @Override
            public final void b(@NonNull py1 mediaCodec, @NonNull TranscoderExecutionException e) {
                VideoTranscoder trackTranscoder = VideoTranscoder.this;
                jct logger = trackTranscoder.g;
                logger.c("r2w", "video transcoder: error while encoding", e);
                tat.a eventListener = trackTranscoder.h;
                if (eventListener != null) {
                    eventListener.b(trackTranscoder, e);
                }
            }

            @Override
            public final void c(@NonNull py1 mediaCodec, int i, @NonNull MediaCodec.BufferInfo bufferInfo) {
                VideoTranscoder trackTranscoder = VideoTranscoder.this;
                jct logger = trackTranscoder.g;
                logger.e("r2w", "video encoder: returned output buffer " + i);
                tat.a eventListener = trackTranscoder.h;
                if (eventListener != null) {
                    // Flag 4 is MediaCodec's end-of-stream bit: the final buffer keeps its
                    // timestamp, while every other buffer has the source's c.a value subtracted
                    // from presentationTimeUs, changing the caller's BufferInfo in place.
                    boolean isLast = (bufferInfo.flags & 4) != 0;
                    if (!isLast) {
                        bufferInfo.presentationTimeUs -= trackTranscoder.a_5.c.a;
                    }
                    eventListener.a(trackTranscoder, i, bufferInfo);
                }
            }

            // Nothing is done when this callback fires.
            @Override
            public final void d(@NonNull py1 mediaCodec, int i) {
            }
        };
    }

    @NonNull
    @Override
    public final List<l6a> d(@NonNull kct outputFormat) {
        // Produces three configurations, in the mode order 8, 2, 1, all with the same output size
        // and frame rate.
        ArrayList encoderConfigs = h5i.a(0);
        int[] profiles = {8, 2, 1};
        for (int i = 0; i < 3; i++) {
            int mode = profiles[i];
            int bitRate;
            lxv encodingSpec = this.encodingSpec;

            if (mode == 1) {
                bitRate = encodingSpec.b();
            } else if (mode == 2) {
                bitRate = cxa.b().f(encodingSpec.d, encodingSpec.c);
            } else if (mode == 8) {
                bitRate = cxa.b().f(encodingSpec.f, encodingSpec.e);
            } else {
                bitRate = encodingSpec.b();
            }

            // A cap of -1 means no limit; otherwise, for example, a bit rate of 8,000,000 with a
            // cap of 5,000,000 becomes 5,000,000.
            int maxBitRate = a_5.i;
            if (maxBitRate != -1) {
                bitRate = Math.min(bitRate, maxBitRate);
            }
            kxv.a configBuilder = new kxv.a(wg0.u("Profile", mode));
            configBuilder.c = outputSize.a_5;
            configBuilder.d = outputSize.b;
            configBuilder.f = frameRate;
            configBuilder.e = bitRate;
            configBuilder.b = mode;
            // Positive sizes are checked on each configuration before it is added.
            tu1.b(configBuilder.c > 0);
            tu1.b(configBuilder.d > 0);
            encoderConfigs.add(new kxv(configBuilder));
        }
        return encoderConfigs;
    }

    @NonNull
    @Override
    public final vat g() {
        return vat.VIDEO;
    }

    @Override
    public final void release() {
        // The base is released first, then the encoder created in createParts.
        super.release();
        this.encoder.release();
        g.a("r2w", "Video trackTranscoder released");
    }

    @Override
    public final void start() throws TranscoderException {
        e();
        mct source = this.a_5;
        t2w encoder = this.encoder;
        jct logger = this.g;
        float scale = this.scale;
        lastPresentationTime = 0L;

        try {
            boolean hasPreviewImage = source.g != null;
            boolean needsGhostWorkaround = false;
            // The surface workaround applies when the config flag is on (its default is true), for
            // one named manufacturer, or on API level 28 and below.
            if (cxa.b().b("android_video_transcode_force_surface_workaround_enabled", true)
                    || "motorola".equals(Build.MANUFACTURER)
                    || Build.VERSION.SDK_INT <= 28) {
                needsGhostWorkaround = true;
            }

            boolean enableBilinearDownscaling = scale < 1.0F;

            if (needsGhostWorkaround) {
                logger.e("r2w", "Device need encoder surface workaround");
            }

            ArrayList<k3b> filters = new ArrayList<>();
            // True until the first filter is added; only that first filter receives true for its
            // boolean argument, and a downscale filter is added only if no other filter was. For
            // example, a preview image with two overlays gives true to the preview filter and
            // false to both overlays, and no downscaler is added.
            boolean needsDownscaleFilter = true;

            if (hasPreviewImage) {
                filters.add(createBitmapFilter(source.g, true));
                logger.a("r2w", "video transcoder: added Fleet media preview image");
                needsDownscaleFilter = false;
            }

            if (!source.h.isEmpty()) {
                for (cl6 videoOverlay : (ArrayList<cl6>) source.h) {
                    float aspectRatio = (float) outputSize.a_5 / outputSize.b;
                    if (videoOverlay instanceof gl6) {
                        filters.add(new asj((gl6) videoOverlay, needsDownscaleFilter, this.outputSize, aspectRatio, this.rotation));
                        logger.a("r2w", "video transcoder: added overlay video");
                    } else if (videoOverlay instanceof el6) {
                        filters.add(new srj((el6) videoOverlay, needsDownscaleFilter, this.outputSize, aspectRatio, this.rotation));
                        logger.a("r2w", "video transcoder: added overlay image");
                    } else if (videoOverlay instanceof fl6) {
                        String path = Uri.fromFile(((fl6) videoOverlay).c).getPath();
                        filters.add(createBitmapFilter(path, needsDownscaleFilter));
                        logger.a("r2w", "video transcoder: added overlay text");
                    } else {
                        logger.a("r2w", "video transcoder: unsupported overlay");
                        // An unsupported overlay is skipped without clearing the flag, so a later
                        // overlay or the downscaler still receives true.
                        continue;
                    }
                    needsDownscaleFilter = false;
                }
            }

            // With no other filters, a downscaler is added only when the video shrinks or the
            // workaround is on; otherwise the list stays empty.
            if (needsDownscaleFilter && (enableBilinearDownscaling || needsGhostWorkaround)) {
                filters.add(createDownsizeFilter(needsDownscaleFilter));
                logger.a("r2w", "video transcoder: downscale filter  scale " + scale);
            }

            Surface surface = this.f.d();
            // The encoder gets its input surface together with the filter chain; any exception
            // while building them is rethrown as a TranscoderConfigurationException.
            encoder.c(surface, filters);
            logger.a("r2w", "video transcoder: Surface configured");
        } catch (Exception e) {
            logger.c("r2w", "Surface configuration problem", e);
            throw new TranscoderConfigurationException(true, "Surface configuration problem", e);
        }

        // The decoder is started on its thread, and a failure it reports through this array is
        // rethrown after the surface is already set up.
        TranscoderException[] creationExceptionRef = {null};
        this.b.b(new omj(this, 1, creationExceptionRef));
        TranscoderException exception = creationExceptionRef[0];
        if (exception != null) {
            logger.c("r2w", "Video decoder failed", exception);
            throw creationExceptionRef[0];
        }
    }

    @NonNull
    public final fa2 createBitmapFilter(@NonNull String imagePath, boolean lastInChain) {
        // BitmapFactory.decodeFile returns null for a file it cannot decode, and that null is
        // passed on to fa2 unchanged.
        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
        // Width over height, so a 720x1280 output gives 0.5625.
        float aspectRatio = (float) outputSize.a_5 / outputSize.b;
        fa2 filter = new fa2(lastInChain, outputSize, bmp, aspectRatio, rotation);
        g.a("r2w", "Bitmap filter created");
        return filter;
    }

    @NonNull
    public final k3b createDownsizeFilter(boolean lastInChain) {
        k3b filter;
        // The flag defaults to false, so the nearest-neighbor filter is the default; m4k takes no
        // arguments, so lastInChain affects only the t4c branch.
        boolean enableBilinearDownscaling = cxa.c().b("android_video_downsize_lowpass_enabled", false);
        jct logger = g;
        if (enableBilinearDownscaling) {
            filter = new t4c(lastInChain, sourceSize, outputSize, scale);
            logger.a("r2w", "Gaussian downsize filter created");
        } else {
            filter = new m4k();
            logger.a("r2w", "Nearest neighbor filter created");
        }
        return filter;
    }

    /**
     * Carries the objects made in createParts into the private constructor, which needs them both
     * for the super call and for its own fields.
     */
    private static final class TranscoderParts {
        final qct decoderThread;
        final qct encoderThread;
        final t2w encoder;
        final x6h encoderCodec;
        final f6h decoderCodec;

        TranscoderParts(qct decoderThread, qct encoderThread, t2w encoder, x6h encoderCodec, f6h decoderCodec) {
            this.decoderThread = decoderThread;
            this.encoderThread = encoderThread;
            this.encoder = encoder;
            this.encoderCodec = encoderCodec;
            this.decoderCodec = decoderCodec;
        }
    }
}
