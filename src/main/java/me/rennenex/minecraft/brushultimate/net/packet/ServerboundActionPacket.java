/*
 * A client-to-server request to act with the brush at a target. The base class serializes the
 * `BrushTarget`. `ReplaceAny` appends a block state, and on the server it sets every position that
 * the player's current brush shape calculates from the target to that state. Write order is target
 * first, then the state id; the buffer constructors read in that same order, because
 * `super(buffer)` runs before the state is read.
 */
package me.rennenex.minecraft.brushultimate.net.packet;

import me.rennenex.minecraft.brushultimate.brush.BrushTarget;
import me.rennenex.minecraft.brushultimate.brush.PlayerBrushProvider;
import me.rennenex.minecraft.brushultimate.brush.shape.Shape;
import me.rennenex.minecraft.brushultimate.net.ServerboundPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.GameData;

public abstract class ServerboundActionPacket extends ServerboundPacket {

    protected final BrushTarget target;

    public ServerboundActionPacket(BrushTarget target) {
        this.target = target;
    }

    public ServerboundActionPacket(FriendlyByteBuf buffer) {
        target = BrushTarget.read(buffer);
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        target.write(buffer);
    }

    public static final class ReplaceAny extends ServerboundActionPacket {

        private final BlockState replacement;

        public ReplaceAny(BrushTarget target, BlockState replacement) {
            super(target);
            if (replacement == null) {
                // A null replacement falls back to a fixed state from `Blocks`, so `write` never
                // has to encode null.
                this.replacement = Blocks.f_50016_.m_49966_();
            } else {
                this.replacement = replacement;
            }
        }

        public ReplaceAny(FriendlyByteBuf buffer) {
            super(buffer);
            // The state is read through `GameData.getBlockStateIDMap()`, the same map `write` uses
            // to turn the state into an id.
            this.replacement = buffer.m_236816_(GameData.getBlockStateIDMap());
        }

        @Override
        public void write(FriendlyByteBuf buffer) {
            super.write(buffer);
            buffer.m_130130_(GameData.getBlockStateIDMap().m_7447_(replacement));
        }

        @Override
        protected void handleOnServer(NetworkEvent.Context context) {
            ServerPlayer player = context.getSender();
            // The packet is dropped silently unless the sender passes the `m_20310_(4)` check and
            // the target has both a position and a direction, since `shape.calculate` works from
            // the target.
            if (!player.m_20310_(4) || target.position() == null || target.targetDirection() == null) {
                return;
            }
            player.getCapability(PlayerBrushProvider.PLAYER_BRUSH).ifPresent(brush -> {
                Shape<?> shape = brush.getShape();
                // A player with no shape selected gets no change.
                if (shape == null) {
                    return;
                }
                BlockPos[] positions = shape.calculate(target);
                ServerLevel level = player.m_9236_();
                // Each position from the shape is set to the same replacement state in the
                // sender's level.
                for (BlockPos position : positions) {
                    level.m_46597_(position, replacement);
                }
            });
        }

    }

}
