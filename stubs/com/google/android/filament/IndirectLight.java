// Stand-in for Filament's IndirectLight (native renderer, AAR only): the image-based light that a plain engine never draws.
package com.google.android.filament;

public class IndirectLight {
    private float intensity = 30000f;

    public IndirectLight() {}

    public void setIntensity(float intensity) { this.intensity = intensity; }

    public float getIntensity() { return intensity; }
}
