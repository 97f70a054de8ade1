// Stand-in for Play services' MapView (Maps SDK, AAR only): an empty frame; maps are not available.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) { super(context); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MapView(Context context, GoogleMapOptions options) { super(context); }
}
