/*
 * Feeds audio samples to a MediaCodec on a worker thread. Each sample taken from the input queue
 * is copied into a free codec input buffer and queued with its timestamp in microseconds. The
 * sample is then passed on to the output queue, so both queues see every sample polled while the
 * worker runs.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class MediaCodecAudioWorker extends CameraWorker
{
    private final MediaCodec codec;
    private final ArrayBlockingQueue<AudioSampleBuffer> inputQueue;
    private final ArrayBlockingQueue<AudioSampleBuffer> outputQueue;
    
    MediaCodecAudioWorker(final MediaCodec codec, final ArrayBlockingQueue<AudioSampleBuffer> inputQueue, final ArrayBlockingQueue<AudioSampleBuffer> outputQueue) {
        this.codec = codec;
        this.inputQueue = inputQueue;
        this.outputQueue = outputQueue;
    }
    
    private void queueSample(final AudioSampleBuffer audioSampleBuffer) {
        try {
            // put blocks while the output queue is full; an interrupt drops this sample and logs
            // it.
            this.outputQueue.put(audioSampleBuffer);
        }
        catch (InterruptedException ex) {
            Logger5.log("cameraBroadcaster", "dropping audio samples");
        }
    }
    
    @Override
    public void work() {
        this.codec.start();
        this.signal();
        final ByteBuffer[] inputBuffers = this.codec.getInputBuffers();
        while (this.isRunning()) {
            AudioSampleBuffer poll = null;
            try {
                // A timeout or an interrupt leaves poll null, and the loop simply checks isRunning
                // again.
                poll = this.inputQueue.poll(CodecTimeouts.TIMEOUT_US, TimeUnit.MICROSECONDS);
            }
            catch (InterruptedException ex) {}
            if (poll != null) {
                while (this.isRunning()) {
                    final int dequeueInputBuffer = this.codec.dequeueInputBuffer(CodecTimeouts.TIMEOUT_US);
                    // -1 means no input buffer freed up within the timeout, so the loop retries
                    // until one is free or the worker stops.
                    if (dequeueInputBuffer != -1) {
                        final ByteBuffer byteBuffer = inputBuffers[dequeueInputBuffer];
                        poll.copyTo(byteBuffer);
                        // Nanoseconds become microseconds; for example, 2,000,000 ns gives 2000
                        // µs.
                        this.codec.queueInputBuffer(dequeueInputBuffer, 0, byteBuffer.limit(), poll.getTimestampNanos() / 1000L, 0);
                        break;
                    }
                }
                // Runs even when the worker stopped before the sample reached the codec.
                this.queueSample(poll);
            }
        }
        this.codec.stop();
    }
}
