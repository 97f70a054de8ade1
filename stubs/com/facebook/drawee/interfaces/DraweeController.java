// Stand-in for Fresco's DraweeController (served only as an AAR): the controller that a drawee view holds; the view
// hands it its hierarchy, into which the controller sets the image that it loads.
package com.facebook.drawee.interfaces;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

public interface DraweeController {
    default void setHierarchy(GenericDraweeHierarchy hierarchy) {}
}
