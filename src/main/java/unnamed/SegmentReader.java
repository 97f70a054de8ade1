/*
 * Reads segment input into the output given to init; reset clears reader state.
 */
package unnamed;

import java.io.IOException;

interface SegmentReader {
    boolean read(SegmentInput input) throws IOException;

    void reset();

    void init(SegmentOutput output);
}
