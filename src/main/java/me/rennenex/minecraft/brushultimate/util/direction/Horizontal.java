/*
 * Rounds a yaw to the nearest eighth of a turn and can fold in-between points back onto a cardinal
 * one; both depend on the declaration order below.
 */
package me.rennenex.minecraft.brushultimate.util.direction;

/**
 * The eight compass points of a yaw, 45 degrees apart, named after the block face the look meets:
 * yaw 0 looks toward +Z and meets a NORTH face, yaw 90 looks toward -X and meets an EAST face.
 */
public enum Horizontal {

    NORTH,
    NORTH_EAST,
    EAST,
    SOUTH_EAST,
    SOUTH,
    SOUTH_WEST,
    WEST,
    NORTH_WEST;

    /**
     * Cached because values() returns a fresh array each call; lookups index it by ordinal.
     */
    private static final Horizontal[] POINTS = values();

    /**
     * Each yaw within 22.5 degrees of a point gives that point, a whole turn apart or negative too.
     */
    public static Horizontal fromYaw(float yaw) {
        // Example: yaw -90 gives -90 / 45 = -2, and floorMod(-2, 8) = 6, which is WEST; yaw 20
        // rounds to 0, NORTH.
        return POINTS[Math.floorMod(Math.round(yaw / 45f), POINTS.length)];
    }

    /**
     * A cardinal point stays; an in-between point gives the cardinal before it.
     */
    public Horizontal normalize() {
        // Clearing the low bit maps NORTH_EAST (1) to NORTH (0) and NORTH_WEST (7) to WEST (6).
        return POINTS[ordinal() & ~1];
    }

}
