/*
 * Helpers for sticker lists. They turn display infos back into StickerData, check a timeline entry
 * uid against the current selection state, and filter sticker pages down to the items an
 * AvailabilityPredicate accepts for that uid.
 */
package com.twitter.aeromod.media.stickers;

import java.util.List;

import unnamed.AvailabilityPredicate;
import unnamed.ListSelectionState;
import unnamed.MapChecks;
import unnamed.Predicate2;
import unnamed.StickerData;
import unnamed.StickerPage;

public class StickerUtils {
    public static boolean isStickerAvailable(long timelineEntryUid, ListSelectionState listSelectionState) {
        return containsSticker(timelineEntryUid, listSelectionState);
    }

    public static List<StickerData> toStickerDataList(List<StickerImageView.StickerDisplayInfo> stickerDisplayInfoList) {
        return MapChecks.map(stickerDisplayInfoList, StickerUtils::toStickerData);
    }

    public static int getLimit() {
        return 25;
    }

    private static StickerData toStickerData(StickerImageView.StickerDisplayInfo displayInfo) {
        return new StickerData(displayInfo.media, displayInfo.toTransform());
    }

    /**
     * Availability here means the uid falls inside the current selection's sizeRange.
     */
    private static boolean containsSticker(final long timelineEntryUid, ListSelectionState listSelectionState) {
        return listSelectionState.getCurrent().sizeRange.contains(timelineEntryUid);
    }

    public static List<StickerPage> filterStickers(List<StickerPage> list, final long timelineEntryUid) {
        final Predicate2 predicate = new AvailabilityPredicate(timelineEntryUid);
        return MapChecks.map(list, originalPage -> filterPageItems(timelineEntryUid, predicate, originalPage));
    }

    /**
     * Returns null when the page's availability excludes the uid or when no item passes. The page
     * itself comes back when every item passes; otherwise a copy holds only the kept items.
     */
    private static StickerPage filterPageItems(long timelineEntryUid, Predicate2 predicate, StickerPage page) {
        if (!page.availability.contains(timelineEntryUid)) {
            return null;
        }
        List filteredItems = MapChecks.filter(page.items, predicate);
        if (filteredItems.isEmpty()) {
            return null;
        }
        if (filteredItems.size() == page.items.size()) {
            return page;
        }
        return new StickerPage(page.id, page.title, filteredItems, page.description, page.subtitle, page.coverImage, page.displayOptions, page.tracking, page.availability);
    }
}
