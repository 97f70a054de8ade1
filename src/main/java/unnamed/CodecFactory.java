/*
 * Creates parts of an audio and video encoding pipeline. A MediaCodec decode worker and an
 * AudioRecord worker pass AudioSampleBuffer objects over a pair of bounded blocking queues. There
 * is also a pump between two codecs and a video encode worker with a telemetry client. Each method
 * only forwards its arguments to a constructor, returning a new object per call.
 */
package unnamed;

import android.media.AudioRecord;
import android.media.MediaCodec;

import java.util.concurrent.ArrayBlockingQueue;

import tv.periscope.android.graphics.LiveEventScribeClient;

public class CodecFactory {

  public MediaCodecAudioWorker newDecodeTask(
      MediaCodec decoder,
      ArrayBlockingQueue<AudioSampleBuffer> in,
      ArrayBlockingQueue<AudioSampleBuffer> out) {
    return new MediaCodecAudioWorker(decoder, in, out);
  }

  public AudioRecordWorker newRecordTask(
      AudioRecord recorder,
      ArrayBlockingQueue<AudioSampleBuffer> in,
      ArrayBlockingQueue<AudioSampleBuffer> out,
      long encodeStartMs,
      long videoStartMs,
      long sampleRate) {
    return new AudioRecordWorker(recorder, in, out, encodeStartMs, videoStartMs, sampleRate);
  }

  public MediaCodecPump newMuxerHelper(MediaCodec muxer, MediaCodec source) {
    return new MediaCodecPump(muxer, source);
  }

  public VideoEncodeWorker newFrameRenderer(
      MediaCodec codec, LiveEventScribeClient telemetry, long videoStartMs) {
    return new VideoEncodeWorker(codec, telemetry, videoStartMs);
  }
}
