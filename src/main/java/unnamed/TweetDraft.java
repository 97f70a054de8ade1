/*
 * Immutable draft value holding a title, kind, label, primary media and video. It is created
 * through Builder and persisted by SERIALIZER. Equality and hashing cover all five fields, and
 * getDisplayText prefers the media's text over the title.
 */
package unnamed;

import java.io.IOException;

public class TweetDraft {
    /**
     * Built from an untouched builder, so every field is null and its display text is an empty
     * string.
     */
    public static final TweetDraft EMPTY = new TweetDraft(new Builder());
    public static final Serializer<TweetDraft> SERIALIZER = new TweetDraftSerializer();
    public final TweetDraftKind kind;
    public final String label;
    public final BaseEntityMap primaryMedia;
    public final String title;
    public final BaseEntityMap video;

    /**
     * Collects the five fields through chained setters. No field is required, and the constructor
     * copies whatever was set, nulls included.
     */
    public static final class Builder extends ObjectBuilder<TweetDraft> {
        private TweetDraftKind kind;
        private String label;
        private BaseEntityMap primaryMedia;
        private String title;
        private BaseEntityMap video;

        @Override
        protected TweetDraft createInstance() {
            return new TweetDraft(this);
        }

        public Builder setKind(TweetDraftKind tweetDraftKind) {
            this.kind = tweetDraftKind;
            return this;
        }

        public Builder setLabel(String str) {
            this.label = str;
            return this;
        }

        public Builder setVideo(BaseEntityMap baseEntityMap) {
            this.video = baseEntityMap;
            return this;
        }

        public Builder setPrimaryMedia(BaseEntityMap baseEntityMap) {
            this.primaryMedia = baseEntityMap;
            return this;
        }

        public Builder setTitle(String str) {
            this.title = str;
            return this;
        }

        static TweetDraftKind getKind(Builder builder) {
            return builder.kind;
        }

        static String getLabel(Builder builder) {
            return builder.label;
        }

        static BaseEntityMap getVideo(Builder builder) {
            return builder.video;
        }

        static BaseEntityMap getPrimaryMedia(Builder builder) {
            return builder.primaryMedia;
        }

        static String getTitle(Builder builder) {
            return builder.title;
        }

        public static Builder fromSource(TweetDraftSource tweetDraftSource) {
            // Copies only the primary media and video from the source; title, kind and label stay
            // null until they are set.
            return new Builder().setPrimaryMedia(tweetDraftSource.primaryMedia).setVideo(tweetDraftSource.video);
        }
    }

    private static class TweetDraftSerializer extends SerializerBase<TweetDraft, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void writeValue(ObjectOutput2 output2, TweetDraft tweetDraft) throws IOException {
            // Fields are written in a fixed order: title, kind, label, primary media, video.
            // readValue must read them back in exactly this order, and reordering either side
            // would misread stored drafts.
            output2.writeString(tweetDraft.title);
            output2.writeObject(tweetDraft.kind, TweetDraftKind.SERIALIZER);
            output2.writeString(tweetDraft.label);
            output2.writeObject(tweetDraft.primaryMedia, BaseEntityMap.SERIALIZER);
            output2.writeObject(tweetDraft.video, BaseEntityMap.SERIALIZER);
        }

        @Override
        protected void readValue(ObjectInput2 input2, Builder builder, int i) throws IOException, ClassNotFoundException {
            // Reads the fields in the same order writeValue writes them, and ignores the version
            // argument.
            builder.setTitle(input2.readString()).setKind(input2.readObject(TweetDraftKind.SERIALIZER)).setLabel(input2.readString()).setPrimaryMedia(input2.readObject(BaseEntityMap.SERIALIZER)).setVideo(input2.readObject(BaseEntityMap.SERIALIZER));
        }
    }

    public TweetDraft(Builder builder) {
        this.title = Builder.getTitle(builder);
        this.kind = Builder.getKind(builder);
        this.label = Builder.getLabel(builder);
        this.primaryMedia = Builder.getPrimaryMedia(builder);
        this.video = Builder.getVideo(builder);
    }

    public String getDisplayText() {
        BaseEntityMap media = this.primaryMedia;
        if (media != null) {
            // The media's text wins even when a title is set. With no media, a null title gives an
            // empty string and a title "Hi" gives "Hi".
            return media.getText();
        }
        String str = this.title;
        return str != null ? str : "";
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // Only objects of exactly the same class can be equal, so a subclass instance never equals
        // a TweetDraft.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TweetDraft tweetDraft = (TweetDraft) obj;
        if (ObjectUtils.equal(this.title, tweetDraft.title) && ObjectUtils.equal(this.kind, tweetDraft.kind) && ObjectUtils.equal(this.label, tweetDraft.label) && ObjectUtils.equal(this.primaryMedia, tweetDraft.primaryMedia) && ObjectUtils.equal(this.video, tweetDraft.video)) {
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps the two consistent.
        return ObjectUtils.hash(this.title, this.kind, this.label, this.primaryMedia, this.video);
    }
}
