/*
 * Text helpers for display. They format numbers to two decimals, turn underscore- or
 * space-separated words into capitalized words, and fill "{}" and "{n}" placeholders from an
 * argument list in a single left-to-right pass.
 */
package me.rennenex.minecraft.brushultimate.util;

import java.text.DecimalFormat;

public final class StringUtil {

    private static final DecimalFormat FORMAT;

    static {
        // The "0.00" pattern always prints two decimals with the default locale's separator, so
        // 1.5 becomes "1.50".
        FORMAT = new DecimalFormat("0.00");
    }

    private StringUtil() {
        throw new UnsupportedOperationException("Utility class");
    }

    public static String toDecimalString(float number) {
        return FORMAT.format(number);
    }

    public static String toDecimalString(double number) {
        return FORMAT.format(number);
    }

    public static String formatEnumPascalCase(String string) {
        // Each underscore-separated part is lowercased and then capitalized, so "DIAMOND_BLOCK"
        // becomes "Diamond Block".
        String[] parts = string.split("_");
        StringBuilder builder = new StringBuilder();
        String current;
        for (int index = 0; index < parts.length; index++) {
            if (index != 0) {
                builder.append(' ');
            }
            current = parts[index].toLowerCase();
            builder.append(Character.toUpperCase(current.charAt(0))).append(current.substring(1));
        }
        return builder.toString();
    }

    public static String formatPascalCase(String string) {
        // Works like `formatEnumPascalCase` but splits on spaces, so "hello WORLD" becomes "Hello
        // World".
        String[] parts = string.split(" ");
        StringBuilder builder = new StringBuilder();
        String current;
        for (int index = 0; index < parts.length; index++) {
            if (index != 0) {
                builder.append(' ');
            }
            current = parts[index].toLowerCase();
            builder.append(Character.toUpperCase(current.charAt(0))).append(current.substring(1));
        }
        return builder.toString();
    }

    public static String formatMessage(String string, Object... args) {
        // The input is returned unchanged when it is null or blank, or when there are no
        // arguments.
        if (string == null || args.length == 0 || string.isBlank()) {
            return string;
        }
        StringBuilder output = new StringBuilder();
        // `buffer` holds an open '{' and the digits after it until a closing '}' decides what it
        // becomes. While it is null, digits go straight to the output.
        StringBuilder buffer = null;
        int idx = 0, max = args.length;
        char current;
        int length = string.length();
        int target;
        for (int index = 0; index < length; index++) {
            current = string.charAt(index);
            switch (current) {
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                if (buffer != null) {
                    buffer.append(current);
                } else {
                    output.append(current);
                }
                break;
            case '{':
                // A new '{' writes out any earlier unfinished placeholder as literal text.
                if (buffer != null) {
                    output.append(buffer);
                    buffer = null;
                }
                buffer = new StringBuilder();
                buffer.append(current);
                break;
            case '}':
                if (buffer == null) {
                    output.append(current);
                    break;
                }
                // "{}" takes the next sequential argument. Once the arguments run out, it stays as
                // the literal text "{}".
                if (buffer.length() == 1) {
                    if (idx >= max) {
                        output.append(buffer);
                        buffer = null;
                        output.append(current);
                        break;
                    }
                    output.append(args[idx++]);
                    buffer = null;
                    break;
                }
                // "{n}" picks an argument by index and does not advance the sequential counter, so
                // ("{1} {}", "a", "b") gives "b a". An index too large to parse as an int becomes
                // -1 and stays literal.
                try {
                    target = Integer.parseInt(buffer.substring(1));
                } catch (NumberFormatException nfe) {
                    target = -1;
                }
                if (target >= max || target < 0) {
                    output.append(buffer);
                    buffer = null;
                    output.append(current);
                    break;
                }
                output.append(args[target]);
                buffer = null;
                break;
            default:
                // Any other character closes an open placeholder as literal text, so "{a}" is
                // output unchanged.
                if (buffer != null) {
                    output.append(buffer);
                    buffer = null;
                }
                output.append(current);
                break;
            }
        }
        // An unfinished placeholder at the end, such as "{" or "{1", is kept as literal text.
        if (buffer != null) {
            output.append(buffer);
        }
        return output.toString();
    }

}
