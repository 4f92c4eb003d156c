/*
 * Exercises BoxShape's property setter through its ShapeProvider: values arrive as strings, must
 * parse as whole numbers, and must lie in 1..32, both ends included.
 */
package me.rennenex.minecraft.brushultimate.brush.shape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.junit.jupiter.api.Test;

class BoxShapeTest {

    @Test
    void aPropertyTakesOnlyWholeNumbersFrom1To32() throws CommandSyntaxException {
        BoxShape box = new BoxShape();
        // Typed as Shape<BoxShape> so that getProvider comes back typed to BoxShape.
        Shape<BoxShape> shape = box;
        ShapeProvider<BoxShape> provider = shape.getProvider();
        provider.setProperty(box, "width", "32");
        provider.setProperty(box, "height", "1");
        for (String value : new String[] { "0", "33" }) {
            // 0 and 33 sit just outside the range at each end.
            assertEquals("Number needs to be in range of 1 and 32", assertThrows(CommandSyntaxException.class, () -> provider.setProperty(box, "width", value)).getMessage());
        }
        // A decimal fails parsing with its own message, not the range message.
        assertEquals("Please provide a valid number", assertThrows(CommandSyntaxException.class, () -> provider.setProperty(box, "width", "1.5")).getMessage());
        // The failed calls leave the earlier 32 in place.
        assertEquals(32, box.getWidth());
        assertEquals(1, box.getHeight());
    }

}
