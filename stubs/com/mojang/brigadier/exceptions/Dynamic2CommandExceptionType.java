// Stand-in for Brigadier's Dynamic2CommandExceptionType: only what the mod and the stand-in game use.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

/**
 * Unlike Brigadier, the exceptions made here are not handed this type, only the message and
 * position.
 */
public class Dynamic2CommandExceptionType {

    private final Function function;

    public Dynamic2CommandExceptionType(Function function) {
        this.function = function;
    }

    public CommandSyntaxException create(Object a, Object b) {
        return new CommandSyntaxException(function.apply(a, b));
    }

    public CommandSyntaxException createWithContext(StringReader reader, Object a, Object b) {
        return new CommandSyntaxException(function.apply(a, b), reader.getString(), reader.getCursor());
    }

    public interface Function {

        Message apply(Object a, Object b);

    }

}
