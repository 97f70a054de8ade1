/*
 * Static helpers that forward an input reader or packet buffer, with a length, to a SampleOutput,
 * always passing 0 as the last argument.
 */
package unnamed;

import java.io.IOException;

public final class StreamBridge {
    public static int readInt(SampleOutput output, InputReader buffer, int length, boolean allowEndOfInput) throws IOException {
        return output.writeSample(buffer, length, allowEndOfInput, 0);
    }

    public static void writeInt(SampleOutput output, PacketBuffer buffer, int length) {
        output.writeSampleBytes(buffer, length, 0);
    }
}
