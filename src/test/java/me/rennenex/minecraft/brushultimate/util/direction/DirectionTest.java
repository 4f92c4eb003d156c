/*
 * Feeds yaws through Direction.getHorizontal and normalize, covering a small offset, a negative
 * yaw and a yaw past a full turn.
 */
package me.rennenex.minecraft.brushultimate.util.direction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class DirectionTest {

    @ParameterizedTest
    @CsvSource({ "0, NORTH", "20, NORTH", "90, EAST", "180, SOUTH", "270, WEST", "-90, WEST", "450, EAST" })
    void aYawNearACardinalNormalizesToIt(float yaw, Horizontal expected) {
        assertEquals(expected, new Direction(yaw, 0f).getHorizontal().normalize());
    }

}
