/*
 * Pairs each shape entry with a path animation and an alpha animation built from that entry's
 * values. The three lists are parallel: index i of each animation list belongs to shapeData entry
 * i. The getters return the stored lists themselves.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to group some of underlying shape data and animations for each shape.
 */
public class ShapeAnimationGroup {
    private final List<ShapeEntry> shapeData;
    private final List<KeyframeAnimation<ShapeData, Path>> pathAnimations;
    private final List<KeyframeAnimation<Integer, Integer>> alphaAnimations;

    public ShapeAnimationGroup(List<ShapeEntry> shapeData) {
        this.shapeData = shapeData;

        pathAnimations = new ArrayList<>(shapeData.size());
        alphaAnimations = new ArrayList<>(shapeData.size());
        // Built once here, so shapes added to the list later get no animations.
        for (int i = 0; i < shapeData.size(); i++) {
            pathAnimations.add(shapeData.get(i).getPathValue().createAnimation());
            alphaAnimations.add(shapeData.get(i).getAlphaValue().createAnimation());
        }
    }

    public List<KeyframeAnimation<ShapeData, Path>> getPathAnimations() {
        return pathAnimations;
    }

    public List<ShapeEntry> getShapeData() {
        return shapeData;
    }

    public List<KeyframeAnimation<Integer, Integer>> getAlphaAnimations() {
        return alphaAnimations;
    }
}
