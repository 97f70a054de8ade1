package unnamed

import android.media.MediaRecorder
import android.util.Log
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Implementation of [OverlayController] that wraps around [MediaRecorder] to provide simple audio recording capabilities.
 *
 * If the recording is completed successfully, the result is returned via the provided [OverlayController.Listener].
 *
 * @param mediaRecorder The MediaRecorder object that will handle the audio recording technicalities. Default is [MediaRecorder]
 * @param audioProcessor A post-processing step to compute additional data needed for the consumer
 *                       of the audio recording. Default is [IdentityTransform]
 * @param maxRecordingLength The maximum length in milliseconds of a recording. Default is 140000 ms
 */
class SimpleAudioRecorder(
  private var mediaRecorder: MediaRecorder = MediaRecorder(),
  private val audioProcessor: Transformer<AudioRecordingData> = IdentityTransform(),
  private val maxRecordingLength: Long = 140000L // Default max recording length: 140 seconds
) : OverlayController {

  private var callback: OverlayController.Listener? = null
  private var progressListener: PositionListener? = null

  private var recordingInProgress = false
  private var prepared = false
  private var outputFile: File? = null

  private var fileSubject = PublishSubject.create<File>()
  private var stopSubject = PublishSubject.create<Any>()

  private val disposables = CompositeDisposable()

  private var pollingUnit = TimeUnit.MILLISECONDS
  private var pollingInterval = 150L

  private var audioConfig = AudioConfigs.getDefaultAudioConfig()

  init {
    // MediaRecorder takes the limit as Int milliseconds. The 140000 default fits.
    mediaRecorder.setMaxDuration(maxRecordingLength.toInt())
  }

  //--------------------------------------------------------------------------
  // Private methods
  //--------------------------------------------------------------------------
  private fun createAmplitudeStream(): Observable<AmplitudeSample> {
    // Polls every 150 ms, starting at once, until stopSubject completes.
    return Observable.interval(0, pollingInterval, pollingUnit)
      .takeUntil(stopSubject)
      .map { index ->
        val amplitude = mediaRecorder.maxAmplitude / MAX_AMPLITUDE
        // maxAmplitude 4000 gives 0.5, and 16000 is capped at 1.0. The timestamp is index × 150,
        // so index 2 is 300 ms.
        AmplitudeSample(min(1f, amplitude), index * pollingInterval, pollingUnit)
      }
      .subscribeOn(Schedulers.io())
      .doOnNext { progressListener?.onPositionChanged(it.timestamp(), it.amplitude()) }
      .observeOn(Schedulers2.mainThread())
  }

  /**
   * The long-running process that:
   *  1. Polls [MediaRecorder] for amplitude while recording is active
   *  2. Upon reception of a call to stop recording, compiles the finalized recording data and runs the postprocessor chain
   *  3. If any step in the process fails, delete the output file, as it is corrupted. Otherwise, notify listener
   */
  private fun processRecording() {
    // Each recording gets its own subjects, since a completed or failed subject cannot emit again.
    fileSubject = PublishSubject.create<File>()
    stopSubject = PublishSubject.create<Any>()
    // Duration runs from here until both the amplitude list and the file are available.
    val recordingStartTime = System.nanoTime()
    // zip waits for the amplitude stream to complete and for the first file. An error from
    // fileSubject fails the whole chain.
    disposables.add(
      Single.zip(
        createAmplitudeStream().toList(),
        fileSubject.firstOrError(),
        { amplitudes: List<AmplitudeSample>, file: File ->
          AudioRecordingData(
            file,
            audioConfig,
            amplitudes,
            System.nanoTime() - recordingStartTime,
            TimeUnit.NANOSECONDS
          )
        }
      ).K(audioProcessor::transform)
        .a0(Schedulers.computation())
        .O(Schedulers2.mainThread())
        .subscribe({ callback?.onError(it) }) { error: Throwable ->
          Logger7.error(TAG, "Error while processing. Deleting audio file", error)
          // On failure the output file is deleted.
          outputFile?.delete()
        }
    )
  }

  private fun prepareRecorder() {
    // Removes the previous recording before a new temp file is made, and reset returns the
    // recorder to its initial state.
    outputFile?.let { if (it.exists()) it.delete() }
    mediaRecorder.reset()

    outputFile = File.createTempFile("audio_recording", OUTPUT_FILE_EXTENSION)
    // The audio source must be set before the output format. The format must be set before the
    // encoder and output file, and prepare comes last.
    mediaRecorder.apply {
      setAudioSource(MediaRecorder.AudioSource.MIC)
      setOutputFormat(audioConfig.outputFormat)
      setAudioChannels(audioConfig.channels)
      setAudioSamplingRate(audioConfig.sampleRate)
      setAudioEncodingBitRate(audioConfig.bitrate)
      setOutputFile(outputFile!!.path)
      setAudioEncoder(audioConfig.encoder)
      prepare()
    }

    prepared = true
    // The listener receives the config only after prepare succeeds.
    callback?.onSelect(audioConfig)
  }

  private fun resetRecorder() {
    try {
      disposables.clear()
      stopSubject.onComplete()
      callback?.onClose()
      recordingInProgress = false
      prepared = false
      // release comes last in the try, so the state above is reset even if it throws.
      mediaRecorder.release()
    } catch (e: RuntimeException) {
      // Ignore runtime exceptions on release
    }
    // A released recorder cannot be reused. A new one gets the max duration again and is prepared
    // with a fresh file.
    mediaRecorder = MediaRecorder()
    mediaRecorder.setMaxDuration(maxRecordingLength.toInt())
    prepareRecorder()
  }

  //--------------------------------------------------------------------------
  // Public methods
  //--------------------------------------------------------------------------
  override fun show() {
    // Does nothing but log when no recording is running.
    if (!recordingInProgress) {
      Log.w(TAG, "Tried to stop a recording not in progress")
      return
    }

    try {
      mediaRecorder.stop()
      // The file is emitted only if it exists. Otherwise fileSubject errors, which fails the
      // processing chain.
      outputFile?.let { if (it.exists()) it else null }?.let { fileSubject.onNext(it) }
        ?: fileSubject.onError(IllegalArgumentException("Audio did not record properly"))
    } catch (e: IllegalStateException) {
      Logger7.error(TAG, "MediaRecorder is not recording.", e)
    } catch (e: RuntimeException) {
      Logger7.error(TAG, "Native exception trying to stop MediaRecorder", e)
      // After a native failure, the recorder is rebuilt and prepared again.
      resetRecorder()
    } finally {
      // Runs on every path. Completing stopSubject ends the amplitude polling.
      stopSubject.onComplete()
      recordingInProgress = false
      prepared = false
      callback?.onClose()
    }
  }

  override fun setVisible(visible: Boolean) {
    // Drops processing and releases the recorder without creating a new one. The output file is
    // deleted only when visible is true.
    disposables.clear()
    mediaRecorder.release()
    recordingInProgress = false
    prepared = false
    if (visible) {
      outputFile?.delete()
    }
  }

  override fun setListener(listener: OverlayController.Listener) {
    this.callback = listener
  }

  override fun hide() {
    // Refuses to start while a recording is running.
    if (recordingInProgress) {
      Logger7.warn(
        TAG,
        "Tried to start recording while one still in progress"
      )
      return
    }
    try {
      // start requires a prepared recorder.
      prepareRecorder()
      mediaRecorder.start()
      // Set only after start succeeds, before processing subscribes.
      recordingInProgress = true
      processRecording()
      callback?.onOpen()
    } catch (exception: IllegalStateException) {
      Logger7.error(TAG, "MediaRecorder is not in idle state", exception)
      // resetRecorder both cleans up and prepares again.
      resetRecorder()
    } catch (e: RuntimeException) {
      Logger7.error(TAG, "Native exception trying to start MediaRecorder", e)
      resetRecorder()
    } catch (e: IOException) {
      Logger7.error(TAG, "I/O error trying to prepare MediaRecorder", e)
      mediaRecorder.reset()
      prepared = false
    }
  }

  companion object {
    private const val TAG = "SimpleAudioRecorder"
    private const val OUTPUT_FILE_EXTENSION = ".mp4"
    /**
     * Divisor for amplitude readings. Readings above it are capped at 1.
     */
    private const val MAX_AMPLITUDE = 8000f
  }
}
