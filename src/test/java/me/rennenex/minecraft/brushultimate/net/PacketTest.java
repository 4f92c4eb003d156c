/*
 * Checks two wire paths. A colour packet written to a buffer, read back and handled for a player
 * must set that player's stored brush colour, alpha included. BrushTarget must write and read back
 * both with and without its optional position and face, consuming exactly the bytes it wrote.
 */
package me.rennenex.minecraft.brushultimate.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import io.netty.buffer.Unpooled;

import java.awt.Color;
import java.util.HashMap;

import me.rennenex.minecraft.brushultimate.brush.BrushTarget;
import me.rennenex.minecraft.brushultimate.brush.PlayerBrushProvider;
import me.rennenex.minecraft.brushultimate.event.ForgeEvents;
import me.rennenex.minecraft.brushultimate.net.packet.ServerboundUpdateBrushPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.Test;

class PacketTest {

    @Test
    void aColourReachesTheServersBrushWithItsAlpha() {
        new Minecraft();
        ServerPlayer player = new ServerPlayer(new ServerLevel(new HashMap<>()));
        EventBus bus = new EventBus();
        // The player's brush capability comes from the handlers registered here, fired by
        // gatherCapabilities; without them the lookup below would give null.
        bus.register(ForgeEvents.class);
        player.gatherCapabilities(bus);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        // The same buffer feeds the read below, so write and the buffer constructor must agree
        // field for field.
        new ServerboundUpdateBrushPacket.Color(new Color(0, 0, 255, 64)).write(buffer);
        new ServerboundUpdateBrushPacket.Color(buffer).handle(() -> new NetworkEvent.Context(player));
        // Alpha 64, not 255, makes this fail if only the red, green and blue channels cross.
        assertEquals(new Color(0, 0, 255, 64), player.getCapability(PlayerBrushProvider.PLAYER_BRUSH).orElse(null).getColor());
    }

    @Test
    void aTargetCrossesWithAndWithoutItsPositionAndFace() {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        // One target with a position and a face, then one with neither, in the same buffer.
        new BrushTarget(-90f, 45f).withPosition(new BlockPos(1, -2, 3)).withBlockDirection(Direction.WEST).write(buffer);
        new BrushTarget(10f, -5f).write(buffer);
        BrushTarget full = BrushTarget.read(buffer);
        BrushTarget bare = BrushTarget.read(buffer);
        assertEquals(new BlockPos(1, -2, 3), full.position());
        assertEquals(Direction.WEST, full.targetDirection());
        assertEquals(45f, full.pitch());
        assertEquals(true, full.requiresFlip());
        assertEquals(10f, bare.yaw());
        assertNull(bare.position());
        assertNull(bare.targetDirection());
        // Together the two reads consumed exactly what the two writes produced, so neither read
        // ran into the other's bytes.
        assertEquals(0, buffer.readableBytes());
    }

}
