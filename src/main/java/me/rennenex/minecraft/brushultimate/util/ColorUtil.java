/*
 * Converts between `java.awt.Color` and hex strings for commands. The formatting methods print
 * lowercase hex, with or without alpha. Parsing reads from a Brigadier `StringReader`, accepts an
 * optional '#' and 3 to 8 hex digits, and stops at whitespace. It throws `CommandSyntaxException`
 * when it meets a non-hex character or a bad length.
 */
package me.rennenex.minecraft.brushultimate.util;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.awt.Color;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public final class ColorUtil {

    private static final SimpleCommandExceptionType NON_HEX_CHAR = new SimpleCommandExceptionType(
        Component.m_237113_("Non hex character").m_130940_(ChatFormatting.RED)
    );
    private static final SimpleCommandExceptionType INVALID_HEX_COLOR = new SimpleCommandExceptionType(
        Component.m_237113_("Hex color code has to be at least 3 and maximal 8 characters long").m_130940_(ChatFormatting.RED)
    );

    private ColorUtil() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static String toString(Color color) {
        // Alpha comes first because `getRGB` is ARGB; opaque red prints as "#ffff0000".
        return "#" + String.format("%08x", color.getRGB());
    }

    public static String toStringWithoutAlpha(Color color) {
        // Masking with 0x00FFFFFF drops alpha, so opaque red prints as "#ff0000".
        return "#" + String.format("%06x", (0x00FFFFFF & color.getRGB()));
    }

    public static final Color parseColor(String string) throws CommandSyntaxException {
        return parseColor(new StringReader(string));
    }

    public static final Color parseColor(StringReader reader) throws CommandSyntaxException {
        // Empty input is reported as a length error.
        if (!reader.canRead()) {
            throw INVALID_HEX_COLOR.createWithContext(reader);
        }
        char current = reader.peek();
        if (current == '#') {
            // The '#' is consumed so it is not counted as a digit.
            current = reader.read();
        }
        int length = 0;
        StringBuilder buffer = new StringBuilder();
        // Uppercase digits are accepted by lowercasing them first. The first whitespace ends the
        // code and is consumed; any other character throws.
        while (reader.canRead()) {
            current = Character.toLowerCase(reader.read());
            if (isHex(current)) {
                buffer.append(current);
                length++;
                continue;
            }
            if (Character.isWhitespace(current)) {
                break;
            }
            throw NON_HEX_CHAR.createWithContext(reader);
        }
        if (length < 3 || length > 8) {
            throw INVALID_HEX_COLOR.create();
        }
        int alpha = 255;
        int red, green, blue;
        // Short forms double each digit: "f80" gives red 255, green 136, blue 0. With four digits
        // the last one is alpha, so "f808" has alpha 136.
        if (length >= 3 && length < 6) {
            if (length >= 4) {
                alpha = Integer.parseInt(dbl(buffer.substring(length - 1)), 16);
            }
            red = Integer.parseInt(dbl(buffer.charAt(0)), 16);
            green = Integer.parseInt(dbl(buffer.charAt(1)), 16);
            blue = Integer.parseInt(dbl(buffer.charAt(2)), 16);
        } else {
            // Long forms read digit pairs: "ff000080" gives red 255 and alpha 128. A seventh digit
            // alone is doubled, so in "ff00008" the alpha is 0x88.
            if (length >= 7) {
                // Alpha follows the six color digits and may be one or two characters long
                alpha = Integer.parseInt(dbl(buffer.substring(6, Math.min(length, 8))), 16);
            }
            red = Integer.parseInt(buffer.substring(0, 2), 16);
            green = Integer.parseInt(buffer.substring(2, 4), 16);
            blue = Integer.parseInt(buffer.substring(4, 6), 16);
        }
        return new Color(red, green, blue, alpha);
    }

    private static String dbl(String str) {
        // A single character is doubled, turning "8" into "88"; longer strings pass through
        // unchanged.
        return str.length() == 1 ? str + str : str;
    }

    private static String dbl(char ch) {
        return new String(new char[] { ch, ch });
    }

    private static boolean isHex(char character) {
        // Only lowercase a-f is matched, which is why the caller lowercases each character first.
        return Character.isDigit(character) || (character >= 'a' && character <= 'f');
    }

}
