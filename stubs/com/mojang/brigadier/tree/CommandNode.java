// Stand-in for Brigadier's CommandNode: only what the mod and the stand-in game use.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {

    private static final SimpleCommandExceptionType INCORRECT_LITERAL = new SimpleCommandExceptionType(() -> "Incorrect argument for command");

    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final String name;
    private final ArgumentType<?> type;
    private final Predicate<S> requirement;
    private final Command<S> command;
    private final CommandNode<S> redirect;
    private final SuggestionProvider<S> suggestions;

    public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command, CommandNode<S> redirect, SuggestionProvider<S> suggestions) {
        this.name = name;
        this.type = type;
        this.requirement = requirement;
        this.command = command;
        this.redirect = redirect;
        this.suggestions = suggestions;
    }

    public String getName() {
        return name;
    }

    public boolean isLiteral() {
        return type == null;
    }

    public Command<S> getCommand() {
        return command;
    }

    public SuggestionProvider<S> getCustomSuggestions() {
        return suggestions;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    /**
     * A second child with the same name replaces the first here, whereas Brigadier merges the two.
     */
    public void addChild(CommandNode<S> node) {
        children.put(node.name, node);
    }

    /**
     * Gives the redirect target's children when a redirect is set, whereas Brigadier's getChildren
     * returns the node's own children and leaves redirects to the dispatcher.
     */
    public Collection<CommandNode<S>> getChildren() {
        return (redirect != null ? redirect : this).children.values();
    }

    public Object parse(StringReader reader) throws CommandSyntaxException {
        if (type != null) {
            return type.parse(reader);
        }
        int start = reader.getCursor();
        if (!reader.readUnquotedString().equals(name)) {
            reader.setCursor(start);
            throw INCORRECT_LITERAL.createWithContext(reader);
        }
        return name;
    }

}
