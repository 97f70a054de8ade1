/*
 * Tile content holding one score event summary, with value equality on that summary, a stream
 * serializer and a builder. The builder is valid only when the summary is set and the base builder
 * is also valid. An invalid state is reported to ErrorReporter before false is returned.
 */
package unnamed;

import com.twitter.model.timeline.IllegalTileStateException;

import java.io.IOException;

public class TileContentScoreCard extends TileContent {

    public static final Serializer SERIALIZER = new Serializer();

    public ScoreEvent2 scoreEventSummary;

    public TileContentScoreCard(Builder builder) {
        scoreEventSummary = builder.scoreEventSummary;
    }

    /**
     * Equal only to an object of exactly this class with an equal summary, so a subclass instance
     * never compares equal to a plain TileContentScoreCard.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TileContentScoreCard tileContentScoreCard = aqq.a(o);
        return aqq.d(scoreEventSummary, tileContentScoreCard.scoreEventSummary);
    }

    @Override
    public int hashCode() {
        // The hash depends only on the summary, which keeps it consistent with equals.
        return aqq.l(scoreEventSummary);
    }

    static final class Serializer extends SerializerBase<TileContentScoreCard, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserialize(ObjectInput2 input, Builder builder, int revision) throws IOException, ClassNotFoundException {
            // The summary is read as nullable. A null read back leaves the builder failing
            // isValid.
            builder.setScoreEventSummary(input.readNullableObject(ScoreEvent2.SERIALIZER));
        }

        @Override
        protected void serialize(ObjectOutput2 output, TileContentScoreCard tileContentScoreCard) throws IOException {
            output.writeObject(tileContentScoreCard.scoreEventSummary, ScoreEvent2.SERIALIZER);
        }
    }

    public static final class Builder extends unnamed.Builder<TileContentScoreCard> {

        private ScoreEvent2 scoreEventSummary;

        @Override
        public boolean isValid() {
            // The summary is checked first, so super.isValid is skipped when it is null. Each call
            // on an invalid builder files a fresh report.
            boolean valid = (scoreEventSummary != null) && super.isValid();
            if (!valid) {
                ErrorReporter.report(
                        new IllegalTileStateException(
                            "Illegal Tile state: TileContentScoreCard missing mScoreEventSummary"
                        )
                    );
            }
            return valid;
        }

        @Override
        public TileContentScoreCard buildObject() {
            return new TileContentScoreCard(this);
        }

        public Builder setScoreEventSummary(ScoreEvent2 scoreEventSummary) {
            this.scoreEventSummary = scoreEventSummary;
            return this;
        }
    }
}
