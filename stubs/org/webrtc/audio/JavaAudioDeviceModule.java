// Stand-in for WebRTC's JavaAudioDeviceModule (native engine, not served as a jar): records and plays nothing.
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule implements AudioDeviceModule {
    public static Builder builder(Context context) { return new Builder(); }

    public static class Builder {
        public Builder setUseHardwareAcousticEchoCanceler(boolean use) { return this; }

        public Builder setUseHardwareNoiseSuppressor(boolean use) { return this; }

        public AudioDeviceModule createAudioDeviceModule() { return new JavaAudioDeviceModule(); }
    }

    @Override
    public void release() {}
}
