// Stand-in for Brigadier's CommandSyntaxException: only what the mod and the stand-in game use.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {

    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(Message message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(Message message, String input, int cursor) {
        super(message.getString(), null, false, false);
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() {
        if (input == null) {
            return message.getString();
        }
        // Unlike Brigadier, nothing marks a context that was cut to its last ten characters with
        // "...".
        return message.getString() + " at position " + cursor + ": " + input.substring(Math.max(0, cursor - 10), Math.min(cursor, input.length())) + "<--[HERE]";
    }

}
