/*
 * Lets the client ask the server to change a brush setting. The server stores the new value in the
 * player's `PlayerBrush` capability and then sends it back to the same player through
 * `BrushMessage`, so the client's state follows what the server stored. `handleOnServer` is final:
 * it looks up the sender's capability and calls `updateBrush` only if it is present, so a missing
 * capability means no update and no reply. Buffer layouts match the client-bound packets.
 */
package me.rennenex.minecraft.brushultimate.net.packet;

import me.rennenex.minecraft.brushultimate.brush.BrushConstant;
import me.rennenex.minecraft.brushultimate.brush.PlayerBrush;
import me.rennenex.minecraft.brushultimate.brush.PlayerBrushProvider;
import me.rennenex.minecraft.brushultimate.message.BrushMessage;
import me.rennenex.minecraft.brushultimate.net.ServerboundPacket;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public abstract class ServerboundUpdateBrushPacket extends ServerboundPacket {

    @Override
    protected final void handleOnServer(NetworkEvent.Context context) {
        ServerPlayer player = context.getSender();
        // Without the capability the packet is ignored, and nothing is sent back.
        player.getCapability(PlayerBrushProvider.PLAYER_BRUSH).ifPresent(brush -> updateBrush(player, brush));
    }

    protected abstract void updateBrush(ServerPlayer player, PlayerBrush brush);

    public static final class Shape extends ServerboundUpdateBrushPacket {

        private final me.rennenex.minecraft.brushultimate.brush.shape.Shape<?> shape;

        public Shape(me.rennenex.minecraft.brushultimate.brush.shape.Shape<?> shape) {
            this.shape = shape;
        }

        /**
         * Zero readable bytes means the client sent a null shape, because `write` emits nothing in
         * that case.
         */
        public Shape(FriendlyByteBuf buffer) {
            if (buffer.readableBytes() == 0) {
                shape = null;
                return;
            }
            shape = me.rennenex.minecraft.brushultimate.brush.shape.Shape.fromNBT(buffer.m_130261_());
        }

        @Override
        protected void updateBrush(ServerPlayer player, PlayerBrush brush) {
            brush.setShape(shape);
            // The echo comes after storing, so the client is told the value the server now holds.
            BrushMessage.sendShapeUpdate(player, shape);
        }

        @Override
        public void write(FriendlyByteBuf buffer) {
            if (shape == null) {
                return;
            }
            buffer.m_130079_(shape.toNBT());
        }

    }

    public static final class Distance extends ServerboundUpdateBrushPacket {

        private final int distance;

        public Distance(int distance) {
            this.distance = BrushConstant.limitDistance(distance);
        }

        public Distance(FriendlyByteBuf buffer) {
            // The server clamps again on read, because the byte from the client is signed and may
            // fall outside the allowed range.
            distance = BrushConstant.limitDistance(buffer.readByte());
        }

        @Override
        protected void updateBrush(ServerPlayer player, PlayerBrush brush) {
            brush.setDistance(distance);
            // The echoed value is the clamped one, which may differ from what the client asked
            // for.
            BrushMessage.sendDistanceUpdate(player, distance);
        }

        @Override
        public void write(FriendlyByteBuf buffer) {
            buffer.writeByte(distance);
        }

    }

    public static final class Color extends ServerboundUpdateBrushPacket {

        private final java.awt.Color color;

        public Color(java.awt.Color color) {
            // A null color becomes white, so `getRGB` in `write` always has a value to read.
            this.color = color == null ? java.awt.Color.WHITE : color;
        }

        public Color(FriendlyByteBuf buffer) {
            // getRGB sent alpha in the top byte; hasalpha keeps it, so the brush stores it too.
            color = new java.awt.Color(buffer.readInt(), true);
        }

        @Override
        protected void updateBrush(ServerPlayer player, PlayerBrush brush) {
            // The stored color keeps the alpha that the client packed into the top byte.
            brush.setColor(color);
            BrushMessage.sendColorUpdate(player, color);
        }

        @Override
        public void write(FriendlyByteBuf buffer) {
            buffer.writeInt(color.getRGB());
        }

    }

}
