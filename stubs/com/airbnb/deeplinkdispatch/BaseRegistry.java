// Stand-in for DeepLinkDispatch's BaseRegistry (com.airbnb:deeplinkdispatch, not served as a jar): holds a registry's match index.
package com.airbnb.deeplinkdispatch;

public abstract class BaseRegistry {
    protected final byte[] matchIndex;
    protected final String[] pathSegmentReplacementKeys;

    protected BaseRegistry(byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        this.matchIndex = matchIndex;
        this.pathSegmentReplacementKeys = pathSegmentReplacementKeys;
    }
}
