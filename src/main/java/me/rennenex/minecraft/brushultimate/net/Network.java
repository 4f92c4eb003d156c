/*
 * Creates one Forge SimpleChannel named brushultimate:channel and sends the mod's packets over it.
 * register() must run before any send, because the channel field stays null until then. It gives
 * each packet class an ID from a counter in the order of the calls, so both sides must register in
 * the same order. Each packet's direction depends on whether its class is a ClientboundPacket
 * subtype.
 */
package me.rennenex.minecraft.brushultimate.net;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import me.rennenex.minecraft.brushultimate.net.packet.ClientboundUpdateBrushPacket;
import me.rennenex.minecraft.brushultimate.net.packet.ServerboundActionPacket;
import me.rennenex.minecraft.brushultimate.net.packet.ServerboundUpdateBrushPacket;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class Network {

    private Network() {
        throw new UnsupportedOperationException();
    }

    public static final String PROTOCOL_VERSION = "2.0";

    /**
     * IDs follow registration order: the first Clientbound Shape gets 0 and ReplaceAny gets 6.
     * Reordering or inserting a registration shifts every later ID.
     */
    private static final AtomicInteger id = new AtomicInteger(0);
    private static SimpleChannel channel;

    /**
     * A subtype of ClientboundPacket is registered PLAY_TO_CLIENT and any other class
     * PLAY_TO_SERVER. Encoding uses Packet::write, and handle runs on the main thread; its boolean
     * result is discarded by the consumer.
     */
    private static <T extends Packet> void packet(Class<T> type, Function<FriendlyByteBuf, T> decoder) {
        channel.messageBuilder(type, id.getAndIncrement(), ClientboundPacket.class.isAssignableFrom(type) ? NetworkDirection.PLAY_TO_CLIENT : NetworkDirection.PLAY_TO_SERVER)
            .encoder(Packet::write).decoder(decoder).consumerMainThread(Packet::handle).add();
    }

    public static void register() {
        // Both sides advertise PROTOCOL_VERSION and use the same acceptance check for the remote
        // version.
        channel = NetworkRegistry.ChannelBuilder.named(new ResourceLocation("brushultimate", "channel")).networkProtocolVersion(() -> PROTOCOL_VERSION).clientAcceptedVersions(Network::compatCheck)
            .serverAcceptedVersions(Network::compatCheck).simpleChannel();

        packet(ClientboundUpdateBrushPacket.Shape.class, ClientboundUpdateBrushPacket.Shape::new);
        packet(ClientboundUpdateBrushPacket.Color.class, ClientboundUpdateBrushPacket.Color::new);
        packet(ClientboundUpdateBrushPacket.Distance.class, ClientboundUpdateBrushPacket.Distance::new);

        packet(ServerboundUpdateBrushPacket.Shape.class, ServerboundUpdateBrushPacket.Shape::new);
        packet(ServerboundUpdateBrushPacket.Color.class, ServerboundUpdateBrushPacket.Color::new);
        packet(ServerboundUpdateBrushPacket.Distance.class, ServerboundUpdateBrushPacket.Distance::new);

        packet(ServerboundActionPacket.ReplaceAny.class, ServerboundActionPacket.ReplaceAny::new);
    }

    /**
     * Besides an exact version match, this accepts a remote without the channel (ABSENT) or a
     * vanilla one, so a peer without the mod can still connect; isRemoteAvailable tells callers
     * whether the channel is actually there.
     */
    private static boolean compatCheck(String version) {
        return version.equals(NetworkRegistry.ABSENT) || version.equals(NetworkRegistry.ACCEPTVANILLA) || PROTOCOL_VERSION.equals(version);
    }

    public static void send(ServerboundPacket packet) {
        channel.sendToServer(packet);
    }

    /**
     * Packets are sent one by one in array order.
     */
    public static void send(ServerboundPacket[] packets) {
        for (ServerboundPacket packet : packets) {
            channel.sendToServer(packet);
        }
    }

    public static void send(ServerPlayer player, ClientboundPacket packet) {
        channel.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    public static void send(ServerPlayer player, ClientboundPacket[] packets) {
        // The target is built once and reused for every packet in the array.
        PacketDistributor.PacketTarget target = PacketDistributor.PLAYER.with(() -> player);
        for (ClientboundPacket packet : packets) {
            channel.send(target, packet);
        }
    }
    
    /**
     * This returns true when the remote side of the given connection has this channel registered.
     */
    public static boolean isRemoteAvailable(Connection connection) {
        return channel.isRemotePresent(connection);
    }
}
