// Stands in for Fresco's ImageOriginListener (com.facebook.drawee.backends.pipeline.info, an AAR) under its real name.
package com.facebook.drawee.backends.pipeline.info;

public interface ImageOriginListener {
    /** An image of the controller finished loading, from the given origin (memory, disk, network, ...). */
    void onImageLoaded(String controllerId, int imageOrigin, boolean successful, String ultimateProducerName);
}
