/*
 * Holds a media item's color descriptors, sorted once at construction by ColorDescriptorComparator
 * so the heaviest weight comes first in colorDescriptors.
 */
package com.twitter.model.stratostore;

import java.util.Comparator;
import java.util.List;

import androidx.annotation.Keep;
import unnamed.ActionList;
import unnamed.Result5;
import unnamed.ProfileImageColor;

public class MediaColorData extends Result5.ExtData {

    public final List<ProfileImageColor> colorDescriptors;

    private static final Comparator<ProfileImageColor> descriptorComparator = ColorDescriptorComparator.INSTANCE;

    public MediaColorData(List<ProfileImageColor> descriptors) {
        colorDescriptors = ActionList.sorted(descriptorComparator, descriptors);
    }

    // Orders descriptors by descending weight.
    @Keep
    public static class ColorDescriptorComparator implements Comparator<ProfileImageColor> {
        public static final Comparator<ProfileImageColor> INSTANCE = new ColorDescriptorComparator();

        @Override
        public int compare(ProfileImageColor d1, ProfileImageColor d2) {
            float a = d1.weight;
            float b = d2.weight;
            // With weights 0.7 and 0.3 this returns -1, so 0.7 sorts ahead; equal weights return 0
            // and keep no particular order between them.
            return a > b ? -1 : a == b ? 0 : 1;
        }
    }
}
