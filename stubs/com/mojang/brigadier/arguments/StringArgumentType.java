// Stand-in for Brigadier's StringArgumentType: only what the mod and the stand-in game use.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;

/**
 * Unlike Brigadier, this stub has no quotable string() kind, so it parses only single words or the
 * greedy rest.
 */
public final class StringArgumentType implements ArgumentType<String> {

    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    @Override
    public String parse(StringReader reader) {
        if (greedy) {
            String text = reader.getRemaining();
            reader.setCursor(reader.getString().length());
            return text;
        }
        return reader.readUnquotedString();
    }

}
