/*
 * Declares what a video call view must offer: renderer setup from an EGL context, the call flow
 * from preview through start, accept and end, camera, mute and video controls, access to the
 * remote SurfaceViewRenderer and local TextureView, and an RxJava Observable of view state.
 */
package unnamed

import android.view.TextureView
import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer

/**
 * Interface for video call view
 */
interface CallViewDelegate {
    fun initRenderer(eglContext: EglBase.Context)
    
    fun acceptCall()
    
    fun showPreview()
    
    fun startCall(userId: String, token: String, channelName: String)
    
    fun switchCamera()
    
    fun setMuted(muted: Boolean)
    
    fun pauseVideo()
    
    fun resumeVideo()
    
    fun endCall()
    
    fun observeState(): io.reactivex.Observable<ViewBase>
    
    fun getCallState(): HydraVideoBinding
    
    fun getParticipantInfo(): VideoOrientationController
    
    fun getAudioRoute(): ChatAdapter
    
    fun hideControls()
    
    fun getRemoteRenderer(): SurfaceViewRenderer
    
    fun getLocalView(): TextureView
    
    fun release()
    
    fun getVideoEnabled(): Boolean
    
    fun isParticipant(userId: String): Boolean
}
