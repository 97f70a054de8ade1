package unnamed

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import io.reactivex.Observable

/**
 * The device's media volume: the current level on subscribing, then each change, read from the
 * audio manager whenever the system settings that hold the volumes change.
 */
class SystemVolumeObserver(private val context: Context) {

    fun observeVolume(): Observable<Int> = Observable.create { emitter ->
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                emitter.onNext(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
            }
        }
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
        emitter.setCancellable { context.contentResolver.unregisterContentObserver(observer) }
        emitter.onNext(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
