package unnamed;

import java.util.concurrent.TimeUnit;

/** How long the encoder threads wait for a sample or a codec buffer before they look again whether they still run. */
public final class CodecTimeouts {
    /** 10 ms, in microseconds (inferred, as MediaCodecPump waits for an output buffer). */
    public static final long TIMEOUT_US = TimeUnit.MILLISECONDS.toMicros(10);

    private CodecTimeouts() {
    }
}
