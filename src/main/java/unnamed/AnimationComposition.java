/*
 * Holds the parsed data of an animation: bounds, frame range, frame rate, layers, images, fonts
 * and markers. A single init call fills all of these, and the getters read them back. Until init
 * runs, the references are null, so lookups and toString depend on init having run. Warnings are
 * logged and also kept in a set, and a dependency count grows through addDependencies. Layers can
 * be fetched by numeric id through layerTree, and precomposed layers by reference id.
 */
package unnamed;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AnimationComposition extends com.airbnb.lottie.LottieComposition {
    private final PerformanceMonitor performanceTracker = new PerformanceMonitor();
    /**
     * Being a set, it keeps a repeated warning text once, yet addWarning still logs it on every
     * call.
     */
    private final HashSet<String> warnings = new HashSet<>();
    /**
     * Changed only by addDependencies, which adds whatever value it is given to the running total.
     */
    private int dependencyCount = 0;
    private Map<String, List<AnimationLayer>> precomposedLayers;
    private Map<String, MediaImageInfo> images;
    private Map<String, AnimationFont> fonts;
    private List<AnimationLayer> layers;
    private LongIndexedMap<AnimationLayer> layerTree;
    private Rect bounds;
    private IndexedMap<MarkerData> markers;
    private float startFrame;
    private float endFrame;
    private float frameRate;
    private List<NamedMarker> characters;
    private boolean performanceTrackingEnabled;

    public void addWarning(String warning) { AnimationLogger.warning(warning); this.warnings.add(warning); }

    public Rect getBounds() { return bounds; }

    public IndexedMap<MarkerData> getMarkers() { return this.markers; }

    /**
     * Frames divided by the frame rate gives seconds, and multiplying by 1000 gives milliseconds,
     * truncated by the cast to long. For example, 90 frames at 30 fps gives 3000.
     */
    public float getDurationMs() { return (long) ((this.getDurationFrames() / this.frameRate) * 1000); }

    /**
     * The frame range is endFrame minus startFrame. For example, a range from 10 to 100 gives 90.
     */
    public float getDurationFrames() { return endFrame - startFrame; }

    public float getEndFrame() { return endFrame; }

    public Map<String, AnimationFont> getFonts() { return fonts; }

    public float getFrameRate() { return frameRate; }

    public Map<String, MediaImageInfo> getImages() { return images; }

    public List<AnimationLayer> getLayers() { return layers; }

    /**
     * Scans the characters list in order and returns the first marker whose matchesName accepts
     * the name, or null if none does.
     */
    public NamedMarker getMarker(String markerName) {
        int size = this.characters.size();
        for (int i = 0; i < size; i++) { NamedMarker marker = this.characters.get(i); if (marker.matchesName(markerName)) return marker; }
        return null;
    }

    public int getDependencyCount() { return dependencyCount; }

    public PerformanceMonitor getPerformanceTracker() { return performanceTracker; }

    public List<AnimationLayer> getPrecomposedLayers(String refId) { return precomposedLayers.get(refId); }

    public float getStartFrame() { return startFrame; }

    public boolean isPerformanceTrackingEnabled() { return performanceTrackingEnabled; }

    public void addDependencies(int value) { dependencyCount += value; }

    /**
     * Replaces every data field in one call. The lists and maps are stored as the given
     * references, not copied, so later changes by the caller are visible here.
     */
    public void init(Rect bounds, float startFrame, float endFrame, float frameRate, List<AnimationLayer> layers,
                     LongIndexedMap<AnimationLayer> layerTree,
                     Map<String, List<AnimationLayer>> precomposedLayers,
                     Map<String, MediaImageInfo> images, IndexedMap<MarkerData> markers, Map<String, AnimationFont> fonts,
                     List<NamedMarker> characters) {
        this.bounds = bounds; this.startFrame = startFrame; this.endFrame = endFrame;
        this.frameRate = frameRate; this.layers = layers; this.layerTree = layerTree;
        this.precomposedLayers = precomposedLayers; this.images = images; this.markers = markers;
        this.fonts = fonts; this.characters = characters;
    }

    public AnimationLayer getLayerById(long index) { return layerTree.get(index); }

    /**
     * This plain flag is separate from setPerformanceTracking below, which switches the tracker
     * object itself. isPerformanceTrackingEnabled reports only this flag.
     */
    public void setPerformanceTrackingEnabled(boolean enabled) { this.performanceTrackingEnabled = enabled; }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        // Each top-level layer contributes its own describe text with a tab prefix, after a fixed
        // header line.
        for (AnimationLayer layer : layers) sb.append(layer.describe("\t"));
        return sb.toString();
    }

    public void setPerformanceTracking(boolean enabled) { this.performanceTracker.setEnabled(enabled); }
}
