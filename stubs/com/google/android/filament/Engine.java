// Stand-in for Filament's Engine (native renderer, AAR only): a plain engine that draws nothing.
package com.google.android.filament;

public class Engine {
    private boolean destroyed;

    private Engine() {}

    public static Engine create() { return new Engine(); }

    public void destroy() { destroyed = true; }

    public boolean isValid() { return !destroyed; }
}
