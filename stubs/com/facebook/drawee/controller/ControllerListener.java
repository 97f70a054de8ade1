// Stand-in for Fresco's ControllerListener (served only as an AAR): told when a controller's final image is set.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

public interface ControllerListener<INFO> {
    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);
}
