/*
 * Turns three static tip maps into lists of TimedRecord, one list per tier. Each entry's key and
 * integer value are paired with a tier number: 1 for pre-broadcast, 2 for broadcaster and 4 for
 * viewer tips.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemListProvider3 implements TipSource {
    @Override
    public List<TimedRecord> getFirstTier() {
        Map<String, Integer> firstTier = TipResources.preBroadcastTips;
        // The list is presized to the map so it never grows; its order follows the map's entry
        // iteration order.
        ArrayList<TimedRecord> list = new ArrayList<>(firstTier.size());
        for (Map.Entry<String, Integer> entry : firstTier.entrySet()) {
            // A null map value throws a NullPointerException when it is unboxed.
            list.add(TimedRecord.create(entry.getKey(), 1, entry.getValue().intValue()));
        }
        return list;
    }

    @Override
    public List<TimedRecord> getSecondTier() {
        Map<String, Integer> secondTier = TipResources.broadcasterTips;
        ArrayList<TimedRecord> list = new ArrayList<>(secondTier.size());
        for (Map.Entry<String, Integer> entry : secondTier.entrySet()) {
            list.add(TimedRecord.create(entry.getKey(), 2, entry.getValue().intValue()));
        }
        return list;
    }

    @Override
    public List<TimedRecord> getThirdTier() {
        Map<String, Integer> thirdTier = TipResources.viewerTips;
        ArrayList<TimedRecord> list = new ArrayList<>(thirdTier.size());
        for (Map.Entry<String, Integer> entry : thirdTier.entrySet()) {
            list.add(TimedRecord.create(entry.getKey(), 4, entry.getValue().intValue()));
        }
        return list;
    }
}
