package me.rennenex.minecraft.brushultimate.message;

import java.awt.Color;

import me.rennenex.minecraft.brushultimate.brush.shape.Shape;
import me.rennenex.minecraft.brushultimate.util.ColorUtil;
import me.rennenex.minecraft.brushultimate.util.StringUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;

/**
 * Static helpers that show brush feedback in the action bar.
 */
public final class BrushMessage {

    private BrushMessage() {
        // Thrown so the class cannot be instantiated, even through reflection.
        throw new UnsupportedOperationException();
    }

    /**
     * sends a message to the given player for a specific amount of ticks.
     * 
     * @param player receiver of the message
     * @param fadeIn how long the message should take to appear
     * @param stay how long the message should appear for
     * @param fadeOut how long the message should take to disappear
     * @param buf the send message
     */
    public static void send(ServerPlayer player, int fadeIn, int stay, int fadeOut, Component buf) {
        // The timing packet is sent before the text. All timings are in ticks.
        player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(fadeIn, stay, fadeOut));
        player.f_8906_.m_9829_(new ClientboundSetActionBarTextPacket(buf));
    }

    /**
     * sends a brush message to the given player
     * 
     * @param player receiver of the message
     * @param message send message
     */
    public static void send(ServerPlayer player, Component message) {
        // Defaults at 20 ticks per second: 50 ticks is 2.5 s fade in or out, 400 ticks is a 20 s
        // stay.
        send(player, 50, 400, 50, message);
    }

    /**
     * sends a distance update message to the given player
     * 
     * @param player receiver of the message
     * @param distance new distance
     */
    public static void sendDistanceUpdate(ServerPlayer player, int distance) {
        send(
            player,
            Component.m_237113_("Your ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_("air distance").m_130940_(ChatFormatting.GREEN))
                .m_7220_(Component.m_237113_(" was successfully set to '").m_130940_(ChatFormatting.GRAY))
                .m_7220_(Component.m_237113_(Integer.toString(distance)).m_130940_(ChatFormatting.DARK_GREEN))
                .m_7220_(Component.m_237113_("'.").m_130940_(ChatFormatting.GRAY))
        );
    }

    /**
     * sends a shape update message to the given player
     * 
     * @param player receiver of the message
     * @param shape new shape, or null if the shape was removed
     */
    public static void sendShapeUpdate(ServerPlayer player, Shape<?> shape) {
        // A null shape means the shape was removed and gets its own red message.
        if (shape == null) {
            send(
                player,
                Component.m_237113_("Your ").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_("shape").m_130940_(ChatFormatting.RED))
                    .m_7220_(Component.m_237113_(" was successfully ").m_130940_(ChatFormatting.GRAY))
                    .m_7220_(Component.m_237113_("removed").m_130940_(ChatFormatting.RED))
                    .m_7220_(Component.m_237113_(".").m_130940_(ChatFormatting.GRAY))
            );
            return;
        }
        send(
            player,
            Component.m_237113_("Your ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_("shape").m_130940_(ChatFormatting.GREEN))
                .m_7220_(Component.m_237113_(" was successfully set to '").m_130940_(ChatFormatting.GRAY))
                .m_7220_(Component.m_237113_(shape.getId()).m_130940_(ChatFormatting.DARK_GREEN))
                .m_7220_(Component.m_237113_("'.").m_130940_(ChatFormatting.GRAY))
        );
    }

    /**
     * sends a color update message to the given player
     * 
     * @param player receiver of the message
     * @param color new color
     */
    public static void sendColorUpdate(ServerPlayer player, Color color) {
        // The colour is rebuilt without alpha, so the text is always opaque: (255, 0, 0, 128)
        // shows as fully opaque red.
        Style style = Style.f_131099_.m_178520_(new Color(color.getRed(), color.getGreen(), color.getBlue()).getRGB());
        send(
            player,
            Component.m_237113_("You updated your color to '").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_(ColorUtil.toStringWithoutAlpha(color)).m_130948_(style))
                .m_7220_(Component.m_237113_("' with a transparency value of ").m_130940_(ChatFormatting.GRAY))
                .m_7220_(Component.m_237113_(StringUtil.toDecimalString(color.getAlpha() / 255f)).m_130948_(style))
                .m_7220_(Component.m_237113_(".").m_130940_(ChatFormatting.GRAY))
        );
    }

}
