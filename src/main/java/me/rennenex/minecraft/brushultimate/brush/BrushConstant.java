/*
 * Holds the allowed ranges for brush distance and box size, and clamps incoming values into them.
 */
package me.rennenex.minecraft.brushultimate.brush;

public final class BrushConstant {

    public static final int BRUSH_DISTANCE_MIN = 3;
    public static final int BRUSH_DISTANCE_MAX = 50;

    public static final int BRUSH_BOX_SIZE_MIN = 1;
    public static final int BRUSH_BOX_SIZE_MAX = 32;

    private BrushConstant() {
        throw new UnsupportedOperationException();
    }

    /**
     * Clamps into 3..50 inclusive, so 60 becomes 50 and 1 becomes 3.
     */
    public static int limitDistance(int distance) {
        return Math.max(Math.min(distance, BRUSH_DISTANCE_MAX), BRUSH_DISTANCE_MIN);
    }

    public static int limitBoxSize(int size) {
        return Math.max(Math.min(size, BRUSH_BOX_SIZE_MAX), BRUSH_BOX_SIZE_MIN);
    }

}
