package unnamed;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import androidx.annotation.NonNull;

/**
 * Turns a setLocalDescription result into a continuation: true on success, false on failure.
 */
public final class LocalDescriptionObserver implements SdpObserver {
    public final PeerConnectionClient peer;
    public final yo3<Boolean> continuation;

    public LocalDescriptionObserver(PeerConnectionClient peer, zo3 continuation) {
        this.peer = peer;
        this.continuation = continuation;
    }

    /**
     * The create callbacks do nothing and never resume the continuation.
     */
    @Override
    public final void onCreateFailure(@NonNull String str) {
        e9e.f(str, "p0");
    }

    @Override
    public final void onCreateSuccess(@NonNull SessionDescription sessionDescription) {
        e9e.f(sessionDescription, "p0");
    }

    @Override
    public final void onSetFailure(@NonNull String str) {
        e9e.f(str, "message");
        String concat = "failed to set local description: ".concat(str);
        PeerConnectionClient client = this.peer;
        client.logError(concat);
        this.continuation.resumeWith(Boolean.FALSE);
    }

    @Override
    public final void onSetSuccess() {
        PeerConnectionClient client = this.peer;
        // Marked as set before resuming, so the resumed code already sees the flag.
        client.localDescriptionSet.k0(Boolean.TRUE);
        client.log("setLocalDescription done");
        this.continuation.resumeWith(Boolean.TRUE);
    }
}
