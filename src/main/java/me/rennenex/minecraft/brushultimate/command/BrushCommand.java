/*
 * Registers the in-game brush command and carries out its subcommands on the calling player's
 * brush. `build` wires a Brigadier tree of `shape`, `property get/set` and `data color/distance`
 * nodes to the execute and suggestion methods below. Each execute method first looks up the
 * player's `PlayerBrush` capability, then reads or changes the brush state. Every change is echoed
 * to the player through `BrushMessage` and pushed to the client with a
 * `ClientboundUpdateBrushPacket`, so the client's copy of the brush matches the server's.
 */
package me.rennenex.minecraft.brushultimate.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.Dynamic2CommandExceptionType;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.awt.Color;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import me.rennenex.minecraft.brushultimate.brush.PlayerBrush;
import me.rennenex.minecraft.brushultimate.brush.PlayerBrushProvider;
import me.rennenex.minecraft.brushultimate.brush.shape.Shape;
import me.rennenex.minecraft.brushultimate.brush.shape.ShapeProvider;
import me.rennenex.minecraft.brushultimate.message.BrushMessage;
import me.rennenex.minecraft.brushultimate.net.Network;
import me.rennenex.minecraft.brushultimate.net.packet.ClientboundUpdateBrushPacket;
import me.rennenex.minecraft.brushultimate.util.ColorUtil;
import me.rennenex.minecraft.brushultimate.util.StringUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;

/**
 * Command tree for the brush, registered under one main name and three shorter aliases passed to
 * `BaseCommand`.
 */
public final class BrushCommand extends BaseCommand {

    /**
     * Shared singleton; the constructor is private, so this is the only instance.
     */
    public static final BrushCommand INST = new BrushCommand();

    /**
     * Raised by every execute method when the player has no brush capability attached.
     */
    private static final SimpleCommandExceptionType BRUSH_PROVIDER_INVALID = new SimpleCommandExceptionType(Component.m_237113_("Brush provider invalid, please try again later.").m_130940_(ChatFormatting.RED));

    /**
     * Raised by the property subcommands, which need a shape on the brush before any property can
     * be read or written.
     */
    private static final SimpleCommandExceptionType NO_SHAPE_SELECTED = new SimpleCommandExceptionType(Component.m_237113_("No Brush shape selected yet, please select a shape first.").m_130940_(ChatFormatting.RED));
    private static final DynamicCommandExceptionType INVALID_SHAPE = new DynamicCommandExceptionType(id -> Component.m_237113_(String.format("Invalid Shape '%s'!", id)).m_130940_(ChatFormatting.RED));
    /**
     * Raised when the requested shape id equals the current one, so the brush is not reset and no
     * packet is resent.
     */
    private static final DynamicCommandExceptionType ALREADY_SET_SHAPE = new DynamicCommandExceptionType(id -> Component.m_237113_(String.format("You already got the shape '%s' selected!", id)).m_130940_(ChatFormatting.RED));

    /**
     * Takes the lowercased property name first and the shape id second, matching the order of the
     * two `%s` placeholders.
     */
    private static final Dynamic2CommandExceptionType UNKNOWN_PROPERTY = new Dynamic2CommandExceptionType((property, shapeId) -> Component.m_237113_(String.format("Unknown property '%s' for Shape '%s'!", property, shapeId)).m_130940_(ChatFormatting.RED));

    private BrushCommand() {
        super(4, "brushultimate", "brushultima", "bultima", "bu");
    }

    /**
     * Both the `get` and `set` property nodes take a single-word name with the same suggestions,
     * while `set` reads the rest of the line as the value. The `color` and `distance` literals
     * execute on their own as well as with an argument, and both routes reach the same method.
     */
    @Override
    protected void build(LiteralArgumentBuilder<CommandSourceStack> root) {
        // Shape
        root.then(literal("shape").then(argument("shape_id", StringArgumentType.word()).suggests(this::suggestShape).executes(this::executeSetShape)));
        // Property
        root.then(
            literal("property")
                .then(literal("get").then(argument("name", StringArgumentType.word()).suggests(this::suggestPropertyName).executes(this::executeGetProperty)))
                .then(
                    literal("set").then(
                        argument("name", StringArgumentType.word()).suggests(this::suggestPropertyName)
                            .then(argument("value", StringArgumentType.greedyString()).executes(this::executeSetProperty))
                    )
                )
        );
        // Data
        root.then(
            literal("data")
                .then(literal("color").executes(this::executeDataColor).then(argument("color", StringArgumentType.greedyString()).executes(this::executeDataColor)))
                .then(literal("distance").executes(this::executeDataDistance).then(argument("number", IntegerArgumentType.integer(1, 25)).executes(this::executeDataDistance)))
        );
    }

    /**
     * With no argument, reports the current color. With a color equal to the current one, reports
     * that nothing changed. Otherwise it stores the color, confirms it and syncs it to the client.
     */
    private int executeDataColor(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        final ServerPlayer player = context.getSource().m_81375_();
        PlayerBrush brush = player.getCapability(PlayerBrushProvider.PLAYER_BRUSH).orElse(null);
        if (brush == null) {
            throw BRUSH_PROVIDER_INVALID.create();
        }
        // Empty when the bare `data color` literal ran, because that node has no `color` argument.
        Optional<String> optional = getOptionalArgument(context, "color", String.class);
        if (optional.isEmpty()) {
            final Color current = brush.getColor();
            // Rebuilding the color from red, green and blue only gives an opaque text color, so a
            // mostly transparent brush color still shows readably in chat.
            final Style style = Style.f_131099_.m_178520_(new Color(current.getRed(), current.getGreen(), current.getBlue()).getRGB());
            // Alpha is shown as a fraction of 255; for example, an alpha of 128 gives 128 / 255 ≈
            // 0.502 before `StringUtil.toDecimalString` formats it.
            BrushMessage.send(player, Component.m_237113_("Your color is currently set to '").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_(ColorUtil.toStringWithoutAlpha(brush.getColor())).m_130948_(style)).m_7220_(Component.m_237113_("' with a transparency value of ").m_130940_(ChatFormatting.GRAY))
                    .m_7220_(Component.m_237113_(StringUtil.toDecimalString(current.getAlpha() / 255f)).m_130940_(ChatFormatting.GRAY)).m_7220_(Component.m_237113_(".").m_130940_(ChatFormatting.GRAY)));
            return 1;
        }
        final Color updated = ColorUtil.parseColor(optional.get());
        // `getRGB` packs alpha together with red, green and blue. A new color that differs only in
        // transparency therefore counts as a change and is applied.
        if (updated.getRGB() == brush.getColor().getRGB()) {
            final Style style = Style.f_131099_.m_178520_(new Color(updated.getRed(), updated.getGreen(), updated.getBlue()).getRGB());
            BrushMessage.send(player, Component.m_237113_("Your color is already set to '").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_(ColorUtil.toStringWithoutAlpha(brush.getColor())).m_130948_(style)).m_7220_(Component.m_237113_("' with a transparency value of ").m_130940_(ChatFormatting.GRAY))
                    .m_7220_(Component.m_237113_(StringUtil.toDecimalString(updated.getAlpha() / 255f)).m_130948_(style)).m_7220_(Component.m_237113_(".").m_130940_(ChatFormatting.GRAY)));
            return 1;
        }
        brush.setColor(updated);
        BrushMessage.sendColorUpdate(player, updated);
        // The packet is built from the brush's value after `setColor`, so the client gets exactly
        // what the server stored.
        Network.send(player, new ClientboundUpdateBrushPacket.Color(brush.getColor()));
        return 1;
    }

    /**
     * Mirrors `executeDataColor` for the air distance. Brigadier rejects numbers outside 1 to 25
     * before this method runs, so any value reaching here is in that range.
     */
    private int executeDataDistance(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        final ServerPlayer player = context.getSource().m_81375_();
        PlayerBrush brush = player.getCapability(PlayerBrushProvider.PLAYER_BRUSH).orElse(null);
        if (brush == null) {
            throw BRUSH_PROVIDER_INVALID.create();
        }
        // Empty when the bare `data distance` literal ran without a number.
        Optional<Integer> optional = getOptionalArgument(context, "number", int.class);
        if (optional.isEmpty()) {
            BrushMessage.send(player, Component.m_237113_("Your ").m_130940_(ChatFormatting.GRAY).m_7220_(Component.m_237113_("air distance").m_130940_(ChatFormatting.AQUA))
                    .m_7220_(Component.m_237113_(" is currently set to '").m_130940_(ChatFormatting.GRAY)).m_7220_(Component.m_237113_(Integer.toString(brush.getDistance())).m_130940_(ChatFormatting.DARK_AQUA))
                    .m_7220_(Component.m_237113_("'.").m_130940_(ChatFormatting.GRAY)));
            return 1;
        }
        final int updated = optional.get();
        // An equal value only produces an informational message; it is not raised as an error like
        // an unchanged shape.
        if (updated == brush.getDistance()) {
            BrushMessage.send(player, Component.m_237113_("Your ").m_130940_(ChatFormatting.GRAY).m_7220_(Component.m_237113_("air distance").m_130940_(ChatFormatting.AQUA))
                    .m_7220_(Component.m_237113_(" is already set to '").m_130940_(ChatFormatting.GRAY)).m_7220_(Component.m_237113_(Integer.toString(updated)).m_130940_(ChatFormatting.DARK_AQUA))
                    .m_7220_(Component.m_237113_("'.").m_130940_(ChatFormatting.GRAY)));
            return 1;
        }
        // Stores the value first, then confirms it, then sends the stored distance to the client.
        brush.setDistance(updated);
        BrushMessage.sendDistanceUpdate(player, updated);
        Network.send(player, new ClientboundUpdateBrushPacket.Distance(brush.getDistance()));
        return 1;
    }

    /**
     * The requested id is lowercased before it is looked up. An unknown id or the already selected
     * shape is reported as a command error, so nothing changes in either case.
     */
    private int executeSetShape(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        final ServerPlayer player = context.getSource().m_81375_();
        PlayerBrush brush = player.getCapability(PlayerBrushProvider.PLAYER_BRUSH).orElse(null);
        if (brush == null) {
            throw BRUSH_PROVIDER_INVALID.create();
        }
        String id = context.getArgument("shape_id", String.class).toLowerCase();
        Shape<?> shape = Shape.byId(id);
        if (shape == null) {
            throw INVALID_SHAPE.create(id);
        }
        // A brush with no shape yet skips the comparison, so the first selection always goes
        // through.
        if (brush.getShape() != null && brush.getShape().getId().equals(shape.getId())) {
            throw ALREADY_SET_SHAPE.create(id);
        }
        brush.setShape(shape);
        BrushMessage.sendShapeUpdate(player, shape);
        // Sends the whole shape object so the client learns the new selection.
        Network.send(player, new ClientboundUpdateBrushPacket.Shape(shape));
        return 1;
    }

    /**
     * Offers every id from `Shape.ids()` without filtering by what has been typed so far.
     */
    private CompletableFuture<Suggestions> suggestShape(CommandContext<CommandSourceStack> context, SuggestionsBuilder builder) {
        for (String id : Shape.ids()) {
            builder.suggest(id);
        }
        return builder.buildFuture();
    }

    /**
     * Reads one property of the currently selected shape as text. The name is lowercased and
     * checked against the provider's property list before the value is read.
     */
    private int executeGetProperty(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        final ServerPlayer player = context.getSource().m_81375_();
        PlayerBrush brush = player.getCapability(PlayerBrushProvider.PLAYER_BRUSH).orElse(null);
        if (brush == null) {
            throw BRUSH_PROVIDER_INVALID.create();
        }
        Shape<?> shape = brush.getShape();
        if (shape == null) {
            throw NO_SHAPE_SELECTED.create();
        }
        final ShapeProvider provider = shape.getProvider();
        final String propertyName = context.getArgument("name", String.class).toLowerCase();
        // Rejecting unknown names here means `getPropertyAsString` is only ever called with a name
        // the provider lists.
        if (!provider.getProperties().contains(propertyName)) {
            throw UNKNOWN_PROPERTY.create(propertyName, shape.getId());
        }
        final String value = provider.getPropertyAsString(shape, propertyName);
        BrushMessage.send(player, Component.m_237113_("The property '").m_130940_(ChatFormatting.GRAY).m_7220_(Component.m_237113_(propertyName).m_130940_(ChatFormatting.AQUA))
                .m_7220_(Component.m_237113_("' is currently set to '").m_130940_(ChatFormatting.GRAY)).m_7220_(Component.m_237113_(value).m_130940_(ChatFormatting.DARK_AQUA)).m_7220_(Component.m_237113_("'.").m_130940_(ChatFormatting.GRAY)));
        return 1;
    }

    /**
     * The raw `(Shape)` cast lets the wildcard-typed shape be passed to `setProperty`; the
     * annotation silences the unchecked warning this causes.
     */
    @SuppressWarnings("unchecked")
    private int executeSetProperty(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        final ServerPlayer player = context.getSource().m_81375_();
        PlayerBrush brush = player.getCapability(PlayerBrushProvider.PLAYER_BRUSH).orElse(null);
        if (brush == null) {
            throw BRUSH_PROVIDER_INVALID.create();
        }
        Shape<?> shape = brush.getShape();
        if (shape == null) {
            throw NO_SHAPE_SELECTED.create();
        }
        final ShapeProvider provider = shape.getProvider();
        final String propertyName = context.getArgument("name", String.class).toLowerCase();
        if (!provider.getProperties().contains(propertyName)) {
            throw UNKNOWN_PROPERTY.create(propertyName, shape.getId());
        }
        // Unlike the name, the value is passed through with its case unchanged. Because it is a
        // greedy string, it can contain spaces.
        final String value = context.getArgument("value", String.class);
        // The success message and the packet below are sent only if this call returns normally.
        provider.setProperty((Shape) shape, propertyName, value);
        BrushMessage.send(player, Component.m_237113_("The property '").m_130940_(ChatFormatting.GRAY).m_7220_(Component.m_237113_(propertyName).m_130940_(ChatFormatting.GREEN))
                .m_7220_(Component.m_237113_("' was successfully set to '").m_130940_(ChatFormatting.GRAY)).m_7220_(Component.m_237113_(value).m_130940_(ChatFormatting.DARK_GREEN)).m_7220_(Component.m_237113_("'.").m_130940_(ChatFormatting.GRAY)));
        // Resends the whole shape rather than a single property, so the client picks up the
        // changed property.
        Network.send(player, new ClientboundUpdateBrushPacket.Shape(shape));
        return 1;
    }

    /**
     * Supplies property names for both the `get` and `set` subcommands, based on the player's
     * current shape.
     */
    private CompletableFuture<Suggestions> suggestPropertyName(CommandContext<CommandSourceStack> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        final ServerPlayer player = context.getSource().m_81375_();
        PlayerBrush brush = player.getCapability(PlayerBrushProvider.PLAYER_BRUSH).orElse(null);
        // Returns empty suggestions rather than raising, so tab completion stays quiet when there
        // is no brush or no shape; the execute methods report those cases instead.
        if (brush == null) {
            return builder.buildFuture();
        }
        final Shape<?> shape = brush.getShape();
        if (shape == null) {
            return builder.buildFuture();
        }
        // The names come from the shape's provider, the same list that the execute methods check
        // against.
        for (String property : shape.getProvider().getProperties()) {
            builder.suggest(property);
        }
        return builder.buildFuture();
    }

}
