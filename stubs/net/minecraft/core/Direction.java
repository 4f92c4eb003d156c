// Stand-in for Minecraft's Direction: only what the mod and the stand-in game use.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public static Direction getNearest(double x, double y, double z) {
        double ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
        if (ay >= ax && ay >= az) {
            return y < 0 ? DOWN : UP;
        }
        if (ax >= az) {
            return x < 0 ? WEST : EAST;
        }
        return z < 0 ? NORTH : SOUTH;
    }
}
