/*
 * Argument wrapper whose payload is a TimelineItem5 read and written with
 * TimelineItem5.SERIALIZER; its Builder takes an action type and creates a ContentActionSheet as
 * its sheet.
 */
package unnamed;

import android.os.Bundle;

public class ContentArgs extends ArgsBase<TimelineItem5> {
    public ContentArgs(Bundle in) {
        super(in, TimelineItem5.SERIALIZER);
    }

    public final static class Builder extends ArgsBase.Builder<TimelineItem5, ContentArgs, Builder> {
        public Builder(int actionType) {
            super(actionType, TimelineItem5.SERIALIZER);
        }

        @Override
        protected ActionSheet3 createSheet() {
            return new ContentActionSheet();
        }
    }
}
