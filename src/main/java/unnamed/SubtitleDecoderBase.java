/*
 * Pools ten input and two output buffers for a subtitle decoder. Callers dequeue one input buffer,
 * fill it and queue it back, and queued buffers wait in time order. dequeueOutputBuffer decodes
 * only buffers whose time is at or before the position from setPositionUs, passing each to the
 * subclass's decode and emitting an output once hasNewSubtitle is true. Output buffers return to
 * the pool through releaseToPool, and flush returns every input buffer.
 */
package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

abstract class SubtitleDecoderBase implements SubtitleBufferDecoder {
  private final ArrayDeque<QueuedInputBuffer> availableInputBuffers;
  private final ArrayDeque<OutputSubtitleBuffer> availableOutputBuffers;
  private final PriorityQueue<QueuedInputBuffer> queuedInputBuffers;

  /**
   * Holds the input buffer handed out by dequeueInputBuffer until it is queued; null when none is
   * outstanding.
   */
  private QueuedInputBuffer outputBuffer;

  /**
   * Increases with each queued buffer and breaks ties between buffers with equal timestamps, so
   * they decode in arrival order; flush resets it to 0.
   */
  private long nextSubtitleInputBufferIndex;

  private long currentPositionUs;

  public SubtitleDecoderBase() {
    this.availableInputBuffers = new ArrayDeque<>();
    for (int i = 0; i < 10; i++) {
      availableInputBuffers.add(new QueuedInputBuffer());
    }
    this.availableOutputBuffers = new ArrayDeque<>();
    for (int i = 0; i < 2; i++) {
      availableOutputBuffers.add(new PooledOutputBuffer(this::releaseOutputBuffer));
    }
    this.queuedInputBuffers = new PriorityQueue<>();
  }

  private void releaseInputBuffer(QueuedInputBuffer inputBuffer) {
    inputBuffer.clear();
    availableInputBuffers.add(inputBuffer);
  }

  @Override
  public void setPositionUs(long positionUs) {
    currentPositionUs = positionUs;
  }

  @Override
  public void flush() {
    nextSubtitleInputBufferIndex = 0;
    currentPositionUs = 0;
    while (!queuedInputBuffers.isEmpty()) {
      releaseInputBuffer(CastUtils.castNonNull(queuedInputBuffers.poll()));
    }
    if (outputBuffer != null) {
      releaseInputBuffer(outputBuffer);
      outputBuffer = null;
    }
  }

  @Override
  public void release() {
  }

  @Override
  public InputSubtitleBuffer dequeueInputBuffer() throws SubtitleDecoderException {
    // Only one input buffer may be out at a time; a null return means all ten are queued or held.
    Checks.checkState(outputBuffer == null);
    if (availableInputBuffers.isEmpty()) {
      return null;
    }
    outputBuffer = availableInputBuffers.pollFirst();
    return outputBuffer;
  }

  @Override
  public void queueInputBuffer(InputSubtitleBuffer inputBuffer) throws SubtitleDecoderException {
    Checks.checkArgument(inputBuffer == outputBuffer);
    QueuedInputBuffer subtitleInputBuffer = (QueuedInputBuffer) inputBuffer;
    // Discarded buffers go straight back to the pool and never get an order number.
    if (subtitleInputBuffer.shouldDiscard()) {
      releaseInputBuffer(subtitleInputBuffer);
    } else {
      subtitleInputBuffer.queueOrder = nextSubtitleInputBufferIndex++;
      queuedInputBuffers.add(subtitleInputBuffer);
    }
    outputBuffer = null;
  }

  @Override
  public OutputSubtitleBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
    if (availableOutputBuffers.isEmpty()) {
      return null;
    }
    // Example: at position 500 with buffers at 200 and 800 queued, only the 200 buffer is taken;
    // the 800 buffer waits for a later position.
    while (!queuedInputBuffers.isEmpty()
        && CastUtils.castNonNull(queuedInputBuffers.peek()).timeUs <= currentPositionUs) {
      QueuedInputBuffer subtitleInputBuffer = CastUtils.castNonNull(queuedInputBuffers.poll());
      if (subtitleInputBuffer.isEndOfStream()) {
        // Reached only when no other buffer is queued, since end-of-stream buffers sort last; its
        // time must still be at or before the position.
        OutputSubtitleBuffer outputBuffer = CastUtils.castNonNull(availableOutputBuffers.pollFirst());
        // flag 4 marks the end of the stream
        outputBuffer.addFlag(4);
        releaseInputBuffer(subtitleInputBuffer);
        return outputBuffer;
      }
      decode(subtitleInputBuffer);
      if (hasNewSubtitle()) {
        DecodedSubtitle subtitle = createSubtitle();
        OutputSubtitleBuffer outputBuffer = CastUtils.castNonNull(availableOutputBuffers.pollFirst());
        outputBuffer.setContent(subtitleInputBuffer.timeUs, subtitle, Long.MAX_VALUE);
        releaseInputBuffer(subtitleInputBuffer);
        return outputBuffer;
      }
      // A decode without a new subtitle just frees its input, and the loop moves on to the next
      // due buffer.
      releaseInputBuffer(subtitleInputBuffer);
    }
    return null;
  }

  protected final OutputSubtitleBuffer getAvailableOutputBuffer() {
    return availableOutputBuffers.pollFirst();
  }

  protected final long getPositionUs() {
    return currentPositionUs;
  }

  protected abstract DecodedSubtitle createSubtitle();

  /**
   * Decodes the contents of the {@code inputBuffer}.
   *
   * @param inputBuffer The input buffer to decode.
   */
  protected abstract void decode(InputSubtitleBuffer inputBuffer);

  /**
   * Returns whether the last decode produced a subtitle to output.
   */
  protected abstract boolean hasNewSubtitle();

  protected void releaseOutputBuffer(OutputSubtitleBuffer outputBuffer) {
    outputBuffer.clear();
    availableOutputBuffers.add(outputBuffer);
  }

  private static final class QueuedInputBuffer extends InputSubtitleBuffer
      implements Comparable<QueuedInputBuffer> {
    private long queueOrder;

    @Override
    public int compareTo(QueuedInputBuffer other) {
      // End-of-stream buffers sort after all others, and ties on time fall back to queue order;
      // for example, two buffers at 1000 us queued as 3 and 5 compare as -1.
      if (isEndOfStream() != other.isEndOfStream()) {
        return isEndOfStream() ? 1 : -1;
      }
      long delta = this.timeUs - other.timeUs;
      if (delta == 0) {
        delta = this.queueOrder - other.queueOrder;
        if (delta == 0) {
          return 0;
        }
      }
      return delta > 0 ? 1 : -1;
    }
  }

  private static final class PooledOutputBuffer extends OutputSubtitleBuffer {
    private OutputBufferBase.Listener<PooledOutputBuffer> releaser;

    public PooledOutputBuffer(OutputBufferBase.Listener<PooledOutputBuffer> releaser) {
      this.releaser = releaser;
    }

    @Override
    public final void releaseToPool() {
      releaser.onCompleted(this);
    }
  }
}
