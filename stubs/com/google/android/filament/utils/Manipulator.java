// Stand-in for Filament's camera Manipulator (native renderer, AAR only): keeps its mode and the grab in progress.
package com.google.android.filament.utils;

public class Manipulator {
    public enum Mode { ORBIT, MAP, FREE_FLIGHT }

    private final Mode mode;
    private boolean grabbing;
    private int grabX;
    private int grabY;

    public Manipulator(Mode mode) { this.mode = mode; }

    public Mode getMode() { return mode; }

    public void grabBegin(int x, int y, boolean strafe) {
        grabbing = true;
        grabX = x;
        grabY = y;
    }

    public void grabUpdate(int x, int y) {
        if (!grabbing) return;
        grabX = x;
        grabY = y;
    }

    public void grabEnd() { grabbing = false; }
}
