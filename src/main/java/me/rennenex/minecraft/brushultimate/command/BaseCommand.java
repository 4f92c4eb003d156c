/*
 * Base for Brigadier commands. A subclass sets a name, aliases and a permission level through the
 * constructor and adds its arguments in build. register creates the root literal, lets build fill
 * it, registers it and then adds each alias as a redirect to the registered node.
 * getOptionalArgument lets executes read arguments that only some branches define.
 */
package me.rennenex.minecraft.brushultimate.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;

public abstract class BaseCommand {

    protected static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    protected static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    protected final String name;
    protected final String[] aliases;

    protected final int permissionLevel;

    /**
     * Permission level 0 means no requirement is added to the root.
     */
    public BaseCommand(String name, String... aliases) {
        this(0, name, aliases);
    }

    public BaseCommand(int permissionLevel, String name, String... aliases) {
        this.permissionLevel = permissionLevel;
        this.name = name;
        this.aliases = aliases;
    }

    public final void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> root;
        // Level 0 leaves the builder's default requirement, which accepts every source; the
        // aliases below copy that requirement as well.
        if (permissionLevel != 0) {
            root = literal(name).requires((source) -> {
                return source.m_6761_(permissionLevel);
            });
        } else {
            root = literal(name);
        }
        // build must fill the root before it is registered, because the dispatcher builds the node
        // from the builder at that point.
        build(root);
        LiteralCommandNode<CommandSourceStack> node = dispatcher.register(root);
        for (String alias : aliases) {
            // Redirects skip the target's requirement, so aliases carry it themselves
            dispatcher.register(literal(alias).requires(root.getRequirement()).redirect(node));
        }
    }

    protected abstract void build(LiteralArgumentBuilder<CommandSourceStack> root);

    protected final <V> Optional<V> getOptionalArgument(CommandContext<CommandSourceStack> context, String name, Class<V> type) {
        try {
            // Brigadier throws IllegalArgumentException when the argument is missing or of a
            // different type; both cases become an empty Optional.
            return Optional.ofNullable(context.getArgument(name, type));
        } catch (IllegalArgumentException exp) {
            return Optional.empty();
        }
    }

}
