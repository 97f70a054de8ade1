/*
 * Declares the contracts of a timeline item: a chained Builder editor that sets the title,
 * subtitle, entries and start and end times, and a read-only data view that exposes the same
 * values through getters.
 */
package unnamed;

import java.util.List;

public interface TimelineItemSpec extends BuilderBase {

    interface TimelineItemEditor extends Buildable2<TimelineItemEditor.Builder> {
        interface Builder {
            Builder setStartTime(long startTime);

            Builder setEndTime(long endTime);

            Builder setTitle(String title);

            Builder setSubtitle(String subtitle);

            Builder setItems(List<ItemEntry> items);

        }
    }

    interface TimelineItemData extends BuilderBase.Data {

        String getTitle();

        String getSubtitle();

        List<ItemEntry> getItems();

        long getStartTime();

        long getEndTime();


    }
}
