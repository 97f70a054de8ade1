/*
 * Kinds of stream, each flagged as replay or not; only LiveReplay and Replay carry true.
 */
package unnamed;

public enum StreamType {
    Unknown(false),
    Live(false),
    LiveReplay(true),
    Replay(true),
    Producer(false);

    public final boolean replay;

    private StreamType(boolean replay) {
        this.replay = replay;
    }
}
