/*
 * Turns WebRTC SdpObserver callbacks for setting a remote description into a result for a
 * suspended caller. A set failure reports an error on the connection and resumes with false. A set
 * success emits true to the connection's remote-description state, logs, and resumes with true.
 * The create callbacks only check their argument for null.
 */
package unnamed;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class SessionDescriptionObserver implements SdpObserver {
    public final PeerSession connection;
    public final yo3<Boolean> continuation;

    public SessionDescriptionObserver(PeerSession connection, zo3 continuation) {
        this.connection = connection;
        this.continuation = continuation;
    }

    @Override
    public final void onCreateFailure(@NonNull String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void onCreateSuccess(@NonNull SessionDescription p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void onSetFailure(@NonNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        String failure = "failed to set remote description: ".concat(message);
        this.connection.reportError(failure);

        Boolean result = Boolean.FALSE;
        this.continuation.resumeWith(result);
    }

    @Override
    public final void onSetSuccess() {
        PeerSession connection = this.connection;
        StateSink state = connection.remoteDescriptionState;

        Boolean result = Boolean.TRUE;
        // The state is emitted before the continuation resumes, so the emit has already been
        // called by the time the caller resumes.
        state.emit(result);
        connection.log("setRemoteDescription done");
        this.continuation.resumeWith(result);
    }
}
