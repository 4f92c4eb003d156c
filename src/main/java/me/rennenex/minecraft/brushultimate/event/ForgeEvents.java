/*
 * Keeps a brush capability on every player on the Forge bus. A PlayerBrushProvider is attached to
 * each Player entity, its state is copied into the new entity when a player is cloned, and on
 * login the stored shape, color and distance are sent to that player. It also registers the brush
 * command with the server's dispatcher. The capability type itself is registered in ModEvents.
 */
package me.rennenex.minecraft.brushultimate.event;

import me.rennenex.minecraft.brushultimate.brush.PlayerBrushProvider;
import me.rennenex.minecraft.brushultimate.command.BrushCommand;
import me.rennenex.minecraft.brushultimate.net.ClientboundPacket;
import me.rennenex.minecraft.brushultimate.net.Network;
import me.rennenex.minecraft.brushultimate.net.packet.ClientboundUpdateBrushPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brushultimate", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ForgeEvents {

    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        // Entities that are not players never get a brush.
        if (!(event.getObject() instanceof Player)) {
            return;
        }
        // The presence check keeps a second provider from being added when the entity already
        // exposes the capability.
        if (!event.getObject().getCapability(PlayerBrushProvider.PLAYER_BRUSH).isPresent()) {
            event.addCapability(PlayerBrushProvider.PLAYER_BRUSH_ID, new PlayerBrushProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Both a death and a return from the End copy the brush over. Forge invalidated the old
        // player's capabilities when it was removed, so they are revived for the copy.
        event.getOriginal().reviveCaps();
        // loadFrom copies the old store into the new one, and nothing is copied if either entity
        // lacks the capability.
        event.getOriginal().getCapability(PlayerBrushProvider.PLAYER_BRUSH).ifPresent(
            old -> event.getEntity().getCapability(PlayerBrushProvider.PLAYER_BRUSH).ifPresent(store -> store.loadFrom(old)));
        // This puts the old player's capabilities back into the invalidated state once the copy is
        // done.
        event.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // When m_9236_().m_5776_() is true for the joining entity, nothing is sent and the cast
        // below is never reached.
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        ServerPlayer player = (ServerPlayer) event.getEntity();
        player.getCapability(PlayerBrushProvider.PLAYER_BRUSH).ifPresent(brush -> {
            // The three packets go out in the order shape, color, distance; if the player has no
            // brush capability, nothing is sent.
            Network.send(player, new ClientboundPacket[] {
                new ClientboundUpdateBrushPacket.Shape(brush.getShape()), new ClientboundUpdateBrushPacket.Color(brush.getColor()),
                new ClientboundUpdateBrushPacket.Distance(brush.getDistance())
            });
        });
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // The single INST instance adds its command tree each time the game fires
        // RegisterCommandsEvent.
        BrushCommand.INST.register(event.getDispatcher());
    }

}
