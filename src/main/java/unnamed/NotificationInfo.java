/*
 * A notification's fields, filled through Builder, which the constructor copies once into final
 * fields, and written to and read from a stream by SERIALIZER in one fixed field order. The
 * constructor fills in two defaults, so a built NotificationInfo never has a null recipient and,
 * unless the clock itself reads zero, never a zero timestamp.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;

/**
 * A notification to show in the status bar: who it is for, its id and channel, its title, ticker
 * and text, its icon and kind, the component it is logged under, the link it opens, and when it
 * arrived. Built through {@link Builder}; kept in intents through {@link #SERIALIZER}.
 */
public class NotificationInfo {
    /**
     * The single serializer through which a NotificationInfo is stored and read back; its Builder
     * is the one that rebuilds the object on reading.
     */
    public static final Serializer<NotificationInfo, Builder> SERIALIZER = new NotificationInfoSerializer();

    public final UserIdentifier recipient;
    public final long id;
    public final String title;
    public final String ticker;
    public final String text;
    public final String iconType;
    public final String channelId;
    public final int notificationType;
    public final String scribeComponent;
    public final String uri;
    public final long timestamp;

    /**
     * Reads the builder's package-private fields directly; only the builder's createInstance calls
     * this constructor.
     */
    NotificationInfo(Builder builder) {
        // A builder whose recipient was never set gives the logged-out user, so readers of
        // recipient need no null check.
        recipient = builder.recipient != null ? builder.recipient : UserIdentifier.LOGGED_OUT;
        id = builder.id;
        title = builder.title;
        ticker = builder.ticker;
        text = builder.text;
        iconType = builder.iconType;
        channelId = builder.channelId;
        notificationType = builder.notificationType;
        scribeComponent = builder.scribeComponent;
        uri = builder.uri;
        // Zero means "not set": a builder with no timestamp takes the time of construction, e.g. a
        // clock at 1700000000000 ms gives that value, while any nonzero value, such as one read
        // back by the serializer, is kept as it is.
        timestamp = builder.timestamp != 0 ? builder.timestamp : Clock.currentTimeMillis();
    }

    /**
     * Each setter stores one value and returns this, so calls chain; unset fields keep Java's
     * defaults (null, 0), which the constructor turns into its defaults only for recipient and
     * timestamp.
     */
    public static final class Builder extends ObjectBuilder<NotificationInfo> {
        UserIdentifier recipient;
        long id;
        String title;
        String ticker;
        String text;
        String iconType;
        String channelId;
        int notificationType;
        String scribeComponent;
        String uri;
        long timestamp;

        @Override
        protected NotificationInfo createInstance() {
            // Makes the instance from the fields as they stand when it is called.
            return new NotificationInfo(this);
        }

        public Builder setRecipient(UserIdentifier recipient) {
            this.recipient = recipient;
            return this;
        }

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTicker(String ticker) {
            this.ticker = ticker;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setIconType(String iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setNotificationType(int notificationType) {
            this.notificationType = notificationType;
            return this;
        }

        public Builder setScribeComponent(String scribeComponent) {
            this.scribeComponent = scribeComponent;
            return this;
        }

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }

    /**
     * Writes the fields in the order that serializeObject lists them, and reads them back into a
     * fresh Builder in the same order.
     */
    private static final class NotificationInfoSerializer extends Serializer<NotificationInfo, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void deserializeToBuilder(Input in, Builder builder, int version) throws IOException, ClassNotFoundException {
            // This read order must match serializeObject's write order field by field; changing a
            // field's place or adding a field in only one of the two methods shifts every value
            // after it.
            builder.setRecipient(in.readObject(UserIdentifier.SERIALIZER))
                    .setId(in.readLong())
                    .setTitle(in.readString())
                    .setTicker(in.readString())
                    .setText(in.readString())
                    .setIconType(in.readString())
                    .setChannelId(in.readString())
                    .setNotificationType(in.readInt())
                    .setScribeComponent(in.readString())
                    .setUri(in.readString())
                    .setTimestamp(in.readLong());
        }

        @Override
        protected void serializeObject(Output out, NotificationInfo info) throws IOException {
            // The recipient is written after the constructor's default has been applied, so it is
            // never null here and reads back as a user.
            out.writeObject(info.recipient, UserIdentifier.SERIALIZER)
                    .writeLong(info.id)
                    .writeString(info.title)
                    .writeString(info.ticker)
                    .writeString(info.text)
                    .writeString(info.iconType)
                    .writeString(info.channelId)
                    .writeInt(info.notificationType)
                    .writeString(info.scribeComponent)
                    .writeString(info.uri)
                    .writeLong(info.timestamp);
        }
    }
}
