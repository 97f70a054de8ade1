/*
 * Immutable value holding a score event and its status string; equality, hashing and text output
 * all use both fields. The nested serializer writes the status and then the event, and it reads
 * them back in that same order, so the two methods must stay in step.
 */
package unnamed;

import java.io.IOException;

/**
 * Holds a live sports score event and its status.
 */
public class LiveSportsScore {

    public static final LiveSportsScoreSerializer serializer = new LiveSportsScoreSerializer();
    public final String status;
    public final ScoreEvent scoreEvent;

    /**
     * Creates an instance of the LiveSportsScore class.
     * @param status status of LiveSportsScore
     * @param scoreEvent the score event
     */
    public LiveSportsScore(String status, final ScoreEvent scoreEvent) {
        this.status = status;
        this.scoreEvent = scoreEvent;
    }

    /** Check whether the score is valid to show. */
    public boolean isAvailable() {
        // Needs the exact lowercase status "available" and a present event. A null status gives
        // false rather than an exception, because the string literal is the receiver of equals.
        return "available".equals(status) && scoreEvent != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass never equals a LiveSportsScore,
        // which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final LiveSportsScore that = (LiveSportsScore) obj;
        return ObjectUtils.equal(this.status, that.status)
                && ObjectUtils.equal(this.scoreEvent, that.scoreEvent);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(status, scoreEvent);
    }

    @Override
    public String toString() {
        return "LiveSportsScore{"
                + "status='" + status + "'"
                + ", scoreEvent=" + scoreEvent
                + "}";
    }

    static class LiveSportsScoreSerializer extends ObjectSerializer2<LiveSportsScore> {
        /**
         * The constructor is private, so the only instance is the static serializer field, which
         * the enclosing class can still create.
         */
        private LiveSportsScoreSerializer() {
        }

        @Override
        protected void serialize(Output out, LiveSportsScore score) throws IOException {
            out.writeString(score.status);
            out.writeObject(score.scoreEvent, ScoreEvent.SERIALIZER);
        }

        @Override
        protected LiveSportsScore deserialize(Input input, int version) throws IOException, ClassNotFoundException {
            // The version argument is ignored; every version is read as a string followed by an
            // event.
            final String status = input.readString();
            final ScoreEvent event = input.readObject(ScoreEvent.SERIALIZER);
            return new LiveSportsScore(status, event);
        }
    }

}
