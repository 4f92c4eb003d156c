/*
 * Sorts a pitch by its sign alone, so only exactly 0, or NaN, gives LEVEL.
 */
package me.rennenex.minecraft.brushultimate.util.direction;

/**
 * Whether a pitch looks up, straight ahead or down; a positive pitch looks down.
 */
public enum Vertical {

    UP,
    LEVEL,
    DOWN;

    public static Vertical fromPitch(float pitch) {
        return pitch < 0 ? UP : pitch > 0 ? DOWN : LEVEL;
    }

}
