/*
 * Holds a yaw and pitch unchanged and sorts them on demand into a compass point through
 * Horizontal.fromYaw and into up, level or down through Vertical.fromPitch.
 */
package me.rennenex.minecraft.brushultimate.util.direction;

/**
 * A look direction from yaw and pitch, kept as given.
 */
public final class Direction {

    private final float yaw;
    private final float pitch;

    public Direction(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    /**
     * Worked out again on each call, so yaw 450 gives the same EAST as 90.
     */
    public Horizontal getHorizontal() {
        return Horizontal.fromYaw(yaw);
    }

    public Vertical getVertical() {
        return Vertical.fromPitch(pitch);
    }

}
