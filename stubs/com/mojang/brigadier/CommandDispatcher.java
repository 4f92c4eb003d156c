// Stand-in for Brigadier's CommandDispatcher: only what the mod and the stand-in game use.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {

    private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(() -> "Unknown command");
    private static final SimpleCommandExceptionType INCOMPLETE_COMMAND = new SimpleCommandExceptionType(() -> "Unknown or incomplete command");
    private static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType(() -> "Expected whitespace to end one argument, but found trailing data");

    private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null, null, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = parse(reader, context, false);
        if (node == root || node.getCommand() == null) {
            throw INCOMPLETE_COMMAND.createWithContext(reader);
        }
        return node.getCommand().run(context);
    }

    /**
     * Returns plain strings at once from raw input, whereas Brigadier's getCompletionSuggestions
     * takes ParseResults and returns a CompletableFuture of Suggestions.
     */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = parse(reader, context, true);
        String typed = reader.getRemaining();
        List<String> result = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            if (child.isLiteral() && child.getName().startsWith(typed)) {
                result.add(child.getName());
            } else if (child.getCustomSuggestions() != null) {
                result.addAll(child.getCustomSuggestions().getSuggestions(context, new SuggestionsBuilder()).join().getList());
            }
        }
        return result;
    }

    private CommandNode<S> parse(StringReader reader, CommandContext<S> context, boolean partial) throws CommandSyntaxException {
        CommandNode<S> node = root;
        while (reader.canRead()) {
            int start = reader.getCursor();
            CommandNode<S> next = null;
            CommandSyntaxException failure = null;
            // The first child, in registration order, that parses wins here, whereas Brigadier
            // tries only a literal that matches the word and otherwise ranks the parses of all the
            // argument children.
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(context.getSource())) {
                    continue;
                }
                reader.setCursor(start);
                try {
                    Object value = child.parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw EXPECTED_SEPARATOR.createWithContext(reader);
                    }
                    if (!child.isLiteral()) {
                        context.putArgument(child.getName(), value);
                    }
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    failure = e;
                }
            }
            if (next == null || partial && !reader.canRead()) {
                reader.setCursor(start);
                if (partial) {
                    return node;
                }
                throw node == root || failure == null ? UNKNOWN_COMMAND.createWithContext(reader) : failure;
            }
            node = next;
            if (reader.canRead()) {
                reader.skip();
            }
        }
        return node;
    }

}
