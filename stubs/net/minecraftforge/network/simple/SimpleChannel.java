// Stand-in for Forge's SimpleChannel: each message is encoded with its discriminator, decoded on the other side and handed to its consumer there.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {

    private final String version;
    private final Predicate<String> accepted;
    private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();
    private final Map<Integer, MessageBuilder<?>> byId = new HashMap<>();

    public SimpleChannel(String version, Predicate<String> accepted) {
        this.version = version;
        this.accepted = accepted;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    public boolean isRemotePresent(Connection connection) {
        // True whenever the connection has a server and this side's own version passes the joined
        // predicates, whereas Forge checks whether the other side has this channel.
        return connection.server != null && accepted.test(version);
    }

    public <M> void sendToServer(M message) {
        ServerPlayer sender = Minecraft.m_91087_().m_91403_().m_6198_().server.player;
        // The server side decodes and handles the message synchronously, before this returns,
        // whereas Forge sends it over the connection.
        receive(encode(message), sender);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        FriendlyByteBuf buffer = encode(message);
        target.player().f_8906_.m_9829_(listener -> receive(buffer, null));
    }

    @SuppressWarnings("unchecked")
    private <M> FriendlyByteBuf encode(M message) {
        MessageBuilder<M> builder = (MessageBuilder<M>) byType.get(message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeByte(builder.id);
        builder.encoder.accept(message, buffer);
        return buffer;
    }

    private <M> void receive(FriendlyByteBuf buffer, ServerPlayer sender) {
        @SuppressWarnings("unchecked")
        MessageBuilder<M> builder = (MessageBuilder<M>) byId.get(buffer.readByte() & 0xFF);
        if (builder.direction != (sender == null ? NetworkDirection.PLAY_TO_CLIENT : NetworkDirection.PLAY_TO_SERVER)) {
            System.out.println("network: dropped " + builder.type.getSimpleName() + ", registered for " + builder.direction);
            return;
        }
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        builder.consumer.accept(builder.decoder.apply(buffer), () -> context);
        if (!context.getPacketHandled()) {
            System.out.println("network: " + builder.type.getSimpleName() + " was not handled");
        }
    }

    public static class MessageBuilder<M> {

        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            // Stored as is and called directly when the message arrives, whereas Forge's version
            // queues the consumer on the main thread and marks the packet handled itself, so the
            // "was not handled" line prints here for any consumer that does not set the flag.
            this.consumer = consumer;
            return this;
        }

        public void add() {
            channel.byType.put(type, this);
            channel.byId.put(id, this);
        }

    }

}
