/*
 * Receives WebRTC callbacks for setting a local session description on a peer connection client
 * and reports the outcome to a waiting continuation. A failure logs the message and resumes with
 * false. Success marks peer.localDescriptionSet with true, logs, then resumes with true. The
 * create callbacks only check their argument for null and do not resume the continuation.
 */
package unnamed;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class LocalDescriptionObserver implements SdpObserver {
    public final PeerConnectionClient peer;
    /**
     * Resumed once from whichever set callback fires, with true on success and false on failure.
     */
    public final yo3<Boolean> continuation;

    public LocalDescriptionObserver(PeerConnectionClient peer, zo3 continuation) {
        this.peer = peer;
        this.continuation = continuation;
    }

    @Override
    public final void onCreateFailure(@NonNull String str) {
        Intrinsics.checkNotNullParameter(str, "p0");
    }

    @Override
    public final void onCreateSuccess(@NonNull SessionDescription sessionDescription) {
        Intrinsics.checkNotNullParameter(sessionDescription, "p0");
    }

    @Override
    public final void onSetFailure(@NonNull String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        // The WebRTC failure message is appended to this prefix in the client's error log.
        String concat = "failed to set local description: ".concat(str);
        PeerConnectionClient client = this.peer;
        client.logError(concat);
        this.continuation.resumeWith(Boolean.FALSE);
    }

    @Override
    public final void onSetSuccess() {
        PeerConnectionClient client = this.peer;
        // Updated before the continuation resumes, so code running after the resume sees the flag
        // already true.
        client.localDescriptionSet.k0(Boolean.TRUE);
        client.log("setLocalDescription done");
        this.continuation.resumeWith(Boolean.TRUE);
    }
}
