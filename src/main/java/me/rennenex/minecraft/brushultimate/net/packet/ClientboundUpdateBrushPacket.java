/*
 * Carries one brush setting (shape, distance or color) from the server to the client and applies
 * it to the client-side brush state. The base class fixes `handleOnClient` to fetch
 * `ClientData.access()` and hand it to the subclass's `updateBrush`, so each subclass only stores
 * its own value. Each subclass has one constructor for the sending side and one that reads the
 * buffer in the same layout its `write` produces.
 */
package me.rennenex.minecraft.brushultimate.net.packet;

import me.rennenex.minecraft.brushultimate.brush.BrushConstant;
import me.rennenex.minecraft.brushultimate.client.ClientData;
import me.rennenex.minecraft.brushultimate.net.ClientboundPacket;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public abstract class ClientboundUpdateBrushPacket extends ClientboundPacket {

    @Override
    protected final void handleOnClient(NetworkEvent.Context context) {
        // Handling is the same for every subclass, so only the value being stored differs.
        updateBrush(ClientData.access());
    }

    protected abstract void updateBrush(ClientData clientData);

    public static final class Shape extends ClientboundUpdateBrushPacket {

        private final me.rennenex.minecraft.brushultimate.brush.shape.Shape<?> shape;

        public Shape(me.rennenex.minecraft.brushultimate.brush.shape.Shape<?> shape) {
            this.shape = shape;
        }

        /**
         * An empty payload decodes to no shape, because `write` sends zero bytes when the shape is
         * null; otherwise the payload goes to `Shape.fromNBT`.
         */
        public Shape(FriendlyByteBuf buffer) {
            if (buffer.readableBytes() == 0) {
                shape = null;
                return;
            }
            shape = me.rennenex.minecraft.brushultimate.brush.shape.Shape.fromNBT(buffer.m_130261_());
        }

        @Override
        protected void updateBrush(ClientData data) {
            data.setShape(shape);
        }

        @Override
        public void write(FriendlyByteBuf buffer) {
            // Writing nothing here is how a null shape is signalled to the reading constructor.
            if (shape == null) {
                return;
            }
            buffer.m_130079_(shape.toNBT());
        }

    }

    public static final class Distance extends ClientboundUpdateBrushPacket {

        private final int distance;

        public Distance(int distance) {
            // `limitDistance` clamps the value before it is sent, and the receiver clamps it
            // again.
            this.distance = BrushConstant.limitDistance(distance);
        }

        public Distance(FriendlyByteBuf buffer) {
            // Only one byte is read, matching `writeByte`, which keeps the low 8 bits; `readByte`
            // is signed, so `limitDistance` sees values from -128 to 127.
            distance = BrushConstant.limitDistance(buffer.readByte());
        }

        @Override
        protected void updateBrush(ClientData data) {
            data.setDistance(distance);
        }

        @Override
        public void write(FriendlyByteBuf buffer) {
            buffer.writeByte(distance);
        }

    }

    public static final class Color extends ClientboundUpdateBrushPacket {

        private final java.awt.Color color;

        public Color(java.awt.Color color) {
            // A null color becomes white, so `write` always has a value to encode.
            this.color = color == null ? java.awt.Color.WHITE : color;
        }

        public Color(FriendlyByteBuf buffer) {
            // getRGB sent alpha in the top byte; hasalpha keeps it as the brush's transparency.
            color = new java.awt.Color(buffer.readInt(), true);
        }

        @Override
        protected void updateBrush(ClientData data) {
            data.setColor(color);
        }

        @Override
        public void write(FriendlyByteBuf buffer) {
            // `getRGB` packs ARGB into one int, for example opaque red is 0xFFFF0000.
            buffer.writeInt(color.getRGB());
        }

    }

}
