/*
 * Pins how ColorUtil.parseColor reads hex text: an optional "#" and digits in either case, where
 * the 3-, 4-, 6-, 7- and 8-digit forms shown all parse, alpha is 255 when absent, and short digits
 * are doubled. Any other character, or fewer than 3 digits, throws CommandSyntaxException.
 */
package me.rennenex.minecraft.brushultimate.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.awt.Color;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ColorUtilTest {

    @ParameterizedTest
    @CsvSource({ "abc, 170, 187, 204, 255", "#f0a8, 255, 0, 170, 136", "#1a2b3c, 26, 43, 60, 255", "1a2b3c8, 26, 43, 60, 136", "#1A2B3C80, 26, 43, 60, 128" })
    void hexDigitsGiveTheColourWithItsAlpha(String text, int red, int green, int blue, int alpha) throws CommandSyntaxException {
        assertEquals(new Color(red, green, blue, alpha), ColorUtil.parseColor(text));
    }

    @Test
    void aNonHexCharacterOrTooFewDigitsAreRefused() {
        assertTrue(assertThrows(CommandSyntaxException.class, () -> ColorUtil.parseColor("#12x")).getMessage().startsWith("Non hex character"));
        // An empty string fails with the length message, not the character one.
        for (String text : new String[] { "#1", "" }) {
            assertTrue(assertThrows(CommandSyntaxException.class, () -> ColorUtil.parseColor(text)).getMessage().startsWith("Hex color code has to be at least 3"));
        }
    }

}
