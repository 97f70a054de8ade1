/*
 * A WebRTC hardware video encoder factory that passes true as the third constructor argument and
 * supplies its own bitrate adjusters. Each of the three adjuster hooks returns a nested subclass
 * of the matching WebRTC adjuster, and that subclass only overrides getCodecConfigFramerate to
 * report a fixed 30 frames per second.
 */
package unnamed

import android.media.MediaCodecInfo
import android.os.Build
import org.webrtc.BaseBitrateAdjuster
import org.webrtc.BitrateAdjuster
import org.webrtc.DynamicBitrateAdjuster
import org.webrtc.EglBase
import org.webrtc.FramerateBitrateAdjuster
import org.webrtc.HardwareVideoEncoderFactory

class WebRtcEncoderFactory(sharedContext : EglBase.Context, enableIntelVp8Encoder : Boolean) : HardwareVideoEncoderFactory(sharedContext, enableIntelVp8Encoder, true) {

    override fun createBaseBitrateAdjuster(): BitrateAdjuster {
        return FixedFramerateBaseBitrateAdjuster()
    }

    override fun createExynosVp9AndH264BitrateAdjuster(): BitrateAdjuster {
        return FixedFramerateFramerateBitrateAdjuster()
    }

    override fun createExynosVp8BitrateAdjuster(): BitrateAdjuster {
        return FixedFramerateDynamicBitrateAdjuster()
    }

    override fun isH264HighProfileSupported(info: MediaCodecInfo): Boolean {
        // Support depends only on the API level, true above Android M (API 23), whatever the
        // codec's name.
        val res : Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.M
        val name = info.getName()
        // The message is built but not logged
        "is high profile $res  codec model $name"
        return res
    }

    /**
     * Keeps the base adjuster's bitrate handling but always reports 30 as the frame rate for
     * configuring the codec.
     */
    class FixedFramerateBaseBitrateAdjuster internal constructor() : BaseBitrateAdjuster() {
        override fun getCodecConfigFramerate(): Int {
            return 30
        }
    }

    class FixedFramerateDynamicBitrateAdjuster internal constructor() : DynamicBitrateAdjuster() {

        override fun getCodecConfigFramerate(): Int {
            return 30
        }
    }

    class FixedFramerateFramerateBitrateAdjuster internal constructor() : FramerateBitrateAdjuster() {
        override fun getCodecConfigFramerate(): Int {
            return 30
        }
    }
}
