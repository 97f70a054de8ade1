// Stand-in for Play services' GoogleApiClient under the machine name five callers use (AAR only): GoogleApiClient extends it, so either name takes the same client.
package com.google.android.gms.common.api;

public abstract class c {}
