/*
 * Checks that PlayerBrush.loadNBTData keeps the current value when a key is missing or holds
 * another tag type, and applies the values that fit.
 */
package me.rennenex.minecraft.brushultimate.brush;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Color;

import me.rennenex.minecraft.brushultimate.brush.shape.Shape;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

class PlayerBrushTest {

    @Test
    void loadingKeepsEachValueWhoseKeyIsMissingOrOfAnotherType() {
        PlayerBrush brush = new PlayerBrush();
        Shape<?> shape = brush.getShape();
        brush.setColor(Color.RED);
        CompoundTag tag = new CompoundTag();
        // "red" is written as text under Color, which the loader doesn't take, so the RED set
        // above must survive.
        tag.m_128359_("Color", "red");
        // Distance holds a whole number, so it is applied.
        tag.m_128405_("Distance", 9);
        brush.loadNBTData(tag);
        // There is no shape key, so the same instance must remain.
        assertSame(shape, brush.getShape());
        assertEquals(Color.RED, brush.getColor());
        assertEquals(9, brush.getDistance());
    }

}
