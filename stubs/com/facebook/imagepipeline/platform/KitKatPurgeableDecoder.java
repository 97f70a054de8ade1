// Stand-in for Fresco's KitKatPurgeableDecoder (native, for SDK below 21; AAR only): the class exists, it is never chosen on SDK 35.
package com.facebook.imagepipeline.platform;

import com.facebook.imagepipeline.memory.FlexByteArrayPool;

public class KitKatPurgeableDecoder {
    /** Read to load the class before it is built by reflection. */
    public static int d;

    private final FlexByteArrayPool byteArrayPool;

    public KitKatPurgeableDecoder(FlexByteArrayPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }
}
