// Stand-in for Fresco's GingerbreadPurgeableDecoder (native, for SDK below 19; AAR only): the class exists, it is never chosen on SDK 35.
package com.facebook.imagepipeline.platform;

public class GingerbreadPurgeableDecoder {
    /** Read to load the class before it is built by reflection. */
    public static int e;

    public GingerbreadPurgeableDecoder() {}
}
