/*
 * Static tables mapping tip key names to string resource ids for three audiences: before a
 * broadcast, during broadcasting, and viewers, plus a one-day interval for tips. Each map is a
 * LinkedHashMap, so iteration follows the order the keys are inserted below.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class TipResources {

    /**
     * Keys are the resource field names, so a tip can be stored or compared by name and resolved
     * to its id.
     */
    final static Map<String, Integer> broadcasterTips;
    final static Map<String, Integer> preBroadcastTips;
    final static Map<String, Integer> viewerTips;
    /**
     * One day converts to 86,400,000 milliseconds.
     */
    final static long tipIntervalMillis = TimeUnit.DAYS.toMillis(1);

    static {
        // Eight pre-broadcast tips are registered, kept in listing order.
        final Map<String, Integer> preTips = new LinkedHashMap<>();
        preTips.put("tip_pre_broadcast_1", TipStrings.tip_pre_broadcast_1);
        preTips.put("tip_pre_broadcast_2", TipStrings.tip_pre_broadcast_2);
        preTips.put("tip_pre_broadcast_3", TipStrings.tip_pre_broadcast_3);
        preTips.put("tip_pre_broadcast_4", TipStrings.tip_pre_broadcast_4);
        preTips.put("tip_pre_broadcast_5", TipStrings.tip_pre_broadcast_5);
        preTips.put("tip_pre_broadcast_6", TipStrings.tip_pre_broadcast_6);
        preTips.put("tip_pre_broadcast_8", TipStrings.tip_pre_broadcast_8);
        preTips.put("tip_pre_broadcast_9", TipStrings.tip_pre_broadcast_9);
        preBroadcastTips = preTips;

        // Ten broadcaster tips are registered, kept in listing order.
        final Map<String, Integer> broadTips = new LinkedHashMap<>();
        broadTips.put("tip_broadcaster_1", TipStrings.tip_broadcaster_1);
        broadTips.put("tip_broadcaster_2", TipStrings.tip_broadcaster_2);
        broadTips.put("tip_broadcaster_3", TipStrings.tip_broadcaster_3);
        broadTips.put("tip_broadcaster_4", TipStrings.tip_broadcaster_4);
        broadTips.put("tip_broadcaster_5", TipStrings.tip_broadcaster_5);
        broadTips.put("tip_broadcaster_6", TipStrings.tip_broadcaster_6);
        broadTips.put("tip_broadcaster_7", TipStrings.tip_broadcaster_7);
        broadTips.put("tip_broadcaster_8", TipStrings.tip_broadcaster_8);
        broadTips.put("tip_broadcaster_9", TipStrings.tip_broadcaster_9);
        broadTips.put("tip_broadcaster_11", TipStrings.tip_broadcaster_11);
        broadcasterTips = broadTips;

        // Four viewer tips, numbered one through four.
        final Map<String, Integer> viewTips = new LinkedHashMap<>();
        viewTips.put("tip_viewer_1", TipStrings.tip_viewer_1);
        viewTips.put("tip_viewer_2", TipStrings.tip_viewer_2);
        viewTips.put("tip_viewer_3", TipStrings.tip_viewer_3);
        viewTips.put("tip_viewer_4", TipStrings.tip_viewer_4);
        viewerTips = viewTips;
    }
}
