// Stand-in for Play services' KeepForSdk annotation (AAR only).
package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;

@Documented
public @interface KeepForSdk {}
