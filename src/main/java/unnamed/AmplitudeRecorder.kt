/*
 * Samples the microphone's peak amplitude while recording and publishes it as a value from 0 to 1.
 * startRecording sets up a MediaRecorder, then polls its maxAmplitude every 125 ms and pushes each
 * scaled reading into the subject behind amplitudeSignal. stopRecording cancels that polling, then
 * stops and releases the recorder. A non-null recorder is what marks recording as active, so
 * repeated start or stop calls return at once.
 */
package unnamed

import android.media.MediaRecorder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.min

class AmplitudeRecorder {
    private var recorder: MediaRecorder? = null

    private val amplitudeSubject = PublishSubject.create<Float>()
    private val disposables = CompositeDisposable()

    val isRecording: Boolean
        get() = recorder != null

    val amplitudeSignal: io.reactivex.Observable<Float>
        get() = amplitudeSubject

    fun startRecording() {
        if (recorder != null) return

        val recorder =
            MediaRecorder().apply {
                try {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
                    setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT)
                    // Audio is thrown away; only the amplitude readings are used.
                    setOutputFile("/dev/null")

                    prepare()
                    start()
                } catch (e: Exception) {
                    // Releases the half-set-up recorder before rethrowing, so the field stays null
                    // and isRecording stays false.
                    release()
                    throw e
                }
            }
        this.recorder = recorder

        disposables.add(
            io.reactivex.Observable.interval( /* delay */
                0L,  /* period */
                125L,
                TimeUnit.MILLISECONDS
            )
                .doOnNext {
                    val amp = recorder.maxAmplitude
                    // A reading of 2000 gives 0.5, and anything at 4000 or above is capped at 1.0.
                    amplitudeSubject.onNext(min(1.0f, amp / 4000f))
                }
                .subscribeWith(NoopObserver())
        )
    }

    fun stopRecording() {
        if (recorder == null) return

        // Polling is cancelled first so no tick reads from a recorder that is being released.
        disposables.clear()

        recorder?.apply {
            stop()
            reset()
            release()
        }
        recorder = null
    }

    companion object {
    }
}
