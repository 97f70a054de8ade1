/*
 * Immutable shareable item holding a title, a media map and user info, with value equality over
 * all three fields. The nested versioned serializer writes title, media and user info in that
 * order, and reading must follow the same order.
 */
package unnamed;

import java.io.IOException;

public class ShareableItem2 extends ShareableContent {
    public final String title;
    public final BaseEntityMap media;
    public final TimelineButton userInfo;

    public ShareableItem2(String title, BaseEntityMap media, TimelineButton userInfo) {
        this.title = title;
        this.media = media;
        this.userInfo = userInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The items are equal only when title, media and user info all compare equal through
        // ObjectHelper.areEqual.
        ShareableItem2 shareableItem = (ShareableItem2)ObjectHelper.cast(o);
        return !ObjectHelper.areEqual(this.title, shareableItem.title) ||
            !ObjectHelper.areEqual(this.media, shareableItem.media) ||
            !ObjectHelper.areEqual(this.userInfo, shareableItem.userInfo) ? false : true;
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hash(this.title, this.media, this.userInfo);
    }

    public static class ShareableItemSerializer extends ObjectSerializer<ShareableItem2> {
        ShareableItemSerializer() {
            // Version 1 is passed to the base serializer; deserialize reads media and user info
            // only for streams of version 1 or higher.
            super(1);
        }

        @Override
        protected ShareableItem2 deserialize(ObjectInput2 input, int version) throws IOException, ClassNotFoundException {
            String title = input.readString();
            BaseEntityMap baseEntityMap = null;
            TimelineButton timelineButton = null;
            // Version 0 streams hold only the title, so media and user info stay null for them.
            if (version >= 1) {
                baseEntityMap = input.readObject(BaseEntityMap.SERIALIZER);
                timelineButton = input.readObject(TimelineButton.getSerializer());
            }
            return new ShareableItem2(title, baseEntityMap, timelineButton);
        }

        @Override
        protected void serialize(ObjectOutput2 output, ShareableItem2 value) throws IOException {
            // The chained calls fix the field order that deserialize reads back: title, then
            // media, then user info.
            output.writeString(value.title).writeObject(value.media,
                BaseEntityMap.SERIALIZER).writeObject(value.userInfo, TimelineButton.getSerializer());
        }
    }
}
