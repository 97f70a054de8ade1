/*
 * Parcelable feedback prompt with an id, a timestamp, prompt text and an EventData map that
 * records the user's response. withTextSubmitted, withScore and dismiss write keys into that map
 * and return the same object, so calls can be chained before getEventData is read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackPrompt implements Parcelable {
    private final long id;
    private final EventData eventData;
    private final long timestamp;
    private final String promptText;

    public static final Parcelable.Creator<FeedbackPrompt> CREATOR = new Parcelable.Creator<FeedbackPrompt>() {
        @Override
        public FeedbackPrompt createFromParcel(Parcel parcel) {
            return new FeedbackPrompt(parcel);
        }

        @Override
        public FeedbackPrompt[] newArray(int i) {
            return new FeedbackPrompt[i];
        }
    };

    public FeedbackPrompt(long id, long timestamp, String promptText, EventData eventData) {
        this.id = id;
        this.timestamp = timestamp;
        this.promptText = promptText;
        this.eventData = eventData;
    }

    private FeedbackPrompt(Parcel src) {
        // Fields are read in the order writeToParcel writes them: id, timestamp, text, then the
        // EventData bytes.
        this.id = src.readLong();
        this.timestamp = src.readLong();
        this.promptText = src.readString();
        this.eventData = Preconditions2.checkNotNull(ByteSerializer.deserialize(src.createByteArray(), EventData.SERIALIZER));
    }

    public String getPromptText() {
        return this.promptText;
    }

    public long getId() {
        return this.id;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FeedbackPrompt withTextSubmitted(String feedbackText) {
        // Changes the shared EventData in place, and no copy of the prompt is made.
        this.eventData.put("text_submitted", feedbackText);
        return this;
    }

    public FeedbackPrompt dismiss() {
        this.eventData.put("dismissed", "true");
        return this;
    }

    public FeedbackPrompt withScore(int score) {
        // Stored as text, so a score of 4 becomes "4" under the key score.
        this.eventData.put("score", String.valueOf(score));
        return this;
    }

    public EventData getEventData() {
        return this.eventData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.timestamp);
        dest.writeString(this.promptText);
        // Serialized with EventData.SERIALIZER, matching the deserialize call in the parcel
        // constructor.
        dest.writeByteArray(ByteSerializer.serialize(this.eventData, EventData.SERIALIZER));
    }
}
