/*
 * Configures Analytics2 instances: getNone returns one with nothing set, while getDefault fills in
 * an executor, a Janus client factory, a custom Janus IP, a TURN server delegate and an
 * ICE-restart flag. getDefault does not build the PeerConnectionFactory right away. Instead it
 * registers a creator that calls createPeerConnectionFactoryDelegate later, passing in the Android
 * context it captured.
 */
package tv.periscope.android.lib.webrtc

import android.content.Context

import java.util.concurrent.Executor

import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.EglBase
import org.webrtc.PeerConnectionFactory
import org.webrtc.audio.JavaAudioDeviceModule

import tv.periscope.android.api.AuthedApiService
import tv.periscope.android.api.service.hydra.TurnServerDelegateImpl
import tv.periscope.android.video.rtmp.NTPTime

import unnamed.Analytics2
import unnamed.PeerConnectionFactoryDelegate
import unnamed.ScreenController
import unnamed.WebRtcEncoderFactory

object CallInParamsFactory {

    private fun createPeerConnectionFactoryDelegate(
        eglBaseContext: EglBase.Context?,
        context: Context,
        isAudioOnly: Boolean
    ): PeerConnectionFactoryDelegate {
        val options = PeerConnectionFactory.Options().apply {
            disableEncryption = false
        }

        // The audio device module asks for hardware echo cancellation and hardware noise
        // suppression.
        val adm = JavaAudioDeviceModule.builder(context).apply {
            setUseHardwareAcousticEchoCanceler(true)
            setUseHardwareNoiseSuppressor(true)
        }

        val admLocal = adm.createAudioDeviceModule()
        val factory = PeerConnectionFactory.builder().apply {
            setOptions(options)
            setAudioDeviceModule(admLocal)

            // Video encoder and decoder factories are set only for calls that are not audio-only;
            // an audio-only factory is built without them.
            if (!isAudioOnly) {
                // When the caller passes no EGL context, this falls back to the shared lazily
                // created one.
                val context = eglBaseContext ?: noOpEglBaseContext
                setVideoEncoderFactory(WebRtcEncoderFactory(context, true))
                setVideoDecoderFactory(DefaultVideoDecoderFactory(context))
            }
        }.createPeerConnectionFactory()
        // The local module handle is released once the factory has been created with it, so this
        // method keeps no handle of its own.
        admLocal.release()

        return PeerConnectionFactoryDelegateImpl(factory).apply {
            val time = NTPTime.getClock().time
            // The message is built but not logged anywhere.
            "NTPTime :$time"
            // Gives the delegate the NTP clock offset that NTPTime reports.
            setClockOffsetSeconds(NTPTime.getClock().clockOffsetSeconds)
        }
    }

    /**
     * The EGL base is created on first access and then reused by every video factory built without
     * a caller-supplied context.
     */
    val noOpEglBaseContext: EglBase.Context by lazy { EglBase.create().eglBaseContext }

    @JvmStatic
    fun getNone(): Analytics2 {
        return Analytics2()
    }

    @JvmStatic
    fun getDefault(
        context: Context,
        hydraIOExecutor: Executor,
        apiService: AuthedApiService,
        sessionCache: ScreenController,
        customJanusIp: String?,
        shouldIceRestart: Boolean
    ): Analytics2 =
        Analytics2().apply {
            setExecutor(hydraIOExecutor)

            // The creator is called later with an EGL context and an audio-only flag, so a
            // separate factory can be built per call type.
            setPeerConnectionFactoryDelegateCreator(
                object : Analytics2.PeerConnectionFactoryDelegateCreator {
                    override fun create(eglBaseContext: EglBase.Context?, isAudioOnly: Boolean): PeerConnectionFactoryDelegate =
                        createPeerConnectionFactoryDelegate(eglBaseContext, context, isAudioOnly)
                }
            )

            setJanusVideoChatClientFactory(
                JanusVideoChatClientFactoryImpl()
            )

            setCustomJanusIP(customJanusIp)

            setTurnServerDelegate(
                TurnServerDelegateImpl(
                    apiService, sessionCache
                )
            )

            setShouldIceRestart(shouldIceRestart)
        }
}
