// Stand-in for Play services' GoogleMapOptions (Maps SDK, AAR only).
package com.google.android.gms.maps;

public final class GoogleMapOptions {}
