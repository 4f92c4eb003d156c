// Stand-in for Minecraft's client main: a game with its integrated server (or, after "relog server", that world on a dedicated server) that loads the mod as Forge does and takes one player's input line by line.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

public class Main {

    private static final double REACH = 5;

    private final EventBus modBus = new EventBus();
    private final EventBus forgeBus = new EventBus();
    private final Minecraft minecraft = new Minecraft();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final ServerLevel serverLevel = new ServerLevel(blocks);
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private ServerPlayer player;
    private int permissionLevel = 4;

    /**
     * The arguments are ignored, whereas Minecraft's client main parses its launch options from
     * them.
     */
    public static void main(String[] args) throws Exception {
        new Main().run();
    }

    private void run() throws Exception {
        loadMod();
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new RegisterKeyMappingsEvent(minecraft.f_91066_));
        forgeBus.post(new RegisterCommandsEvent(dispatcher));
        minecraft.f_91073_ = new ClientLevel(blocks);
        spawn();
        forgeBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            System.out.println("> " + line);
            try {
                handle(line);
            } catch (CommandSyntaxException e) {
                System.out.println("error: " + e.getMessage());
            } catch (RuntimeException e) {
                System.out.println("crash: " + e);
                e.printStackTrace();
            }
            frame();
        }
    }

    private void loadMod() throws Exception {
        URL modsToml = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(modsToml.openStream().readAllBytes()));
        modId.find();
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.map(root::relativize).map(Path::toString).filter(name -> name.endsWith(".class"))
                .<Class<?>>map(name -> load(name.replace(".class", "").replace('/', '.')))
                .toList();
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId.group(1))) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId.group(1)) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
            }
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, Main.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void spawn() {
        ServerPlayer server = new ServerPlayer(serverLevel);
        LocalPlayer local = new LocalPlayer(minecraft.f_91073_);
        for (Player each : List.of(server, local)) {
            each.moveTo(0.5, 64, 0.5);
            each.permissionLevel = permissionLevel;
            each.gatherCapabilities(forgeBus);
        }
        Connection connection = new Connection();
        connection.server = server.f_8906_;
        minecraft.connection = new ClientPacketListener(connection);
        minecraft.f_91074_ = local;
        player = server;
    }

    private void handle(String line) throws CommandSyntaxException {
        String[] words = line.trim().split("\\s+");
        LocalPlayer local = minecraft.f_91074_;
        switch (words[0]) {
        case "" -> {
        }
        case "key" -> key(words[1].toUpperCase());
        case "scroll" -> {
            if (!forgeBus.post(new InputEvent.MouseScrollingEvent(Double.parseDouble(words[1])))) {
                System.out.println("game: scroll " + words[1]);
            }
        }
        case "attack" -> click(GLFW.GLFW_MOUSE_BUTTON_LEFT, words[0]);
        case "use" -> click(GLFW.GLFW_MOUSE_BUTTON_RIGHT, words[0]);
        case "pick" -> click(GLFW.GLFW_MOUSE_BUTTON_MIDDLE, words[0]);
        case "look" -> List.of(player, local).forEach(each -> each.setRot(Float.parseFloat(words[1]), Float.parseFloat(words[2])));
        case "tp" -> List.of(player, local).forEach(each -> each.moveTo(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
        case "setblock" -> serverLevel.m_46597_(new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])), Blocks.byName(words[4]).m_49966_());
        case "blocks" -> {
            blocks.entrySet().stream().sorted(Comparator.comparing((Map.Entry<BlockPos, BlockState> entry) -> entry.getKey().m_123341_())
                .thenComparing(entry -> entry.getKey().m_123342_()).thenComparing(entry -> entry.getKey().m_123343_()))
                .forEach(entry -> System.out.println("block " + entry.getKey() + " " + entry.getValue()));
            System.out.println("blocks: " + blocks.size());
        }
        case "gamemode" -> minecraft.f_91072_.gameType = GameType.valueOf(words[1].toUpperCase());
        case "op" -> {
            permissionLevel = Integer.parseInt(words[1]);
            player.permissionLevel = local.permissionLevel = permissionLevel;
        }
        case "die", "return" -> {
            ServerPlayer original = player;
            original.invalidateCaps();
            spawn();
            forgeBus.post(new PlayerEvent.Clone(player, original, words[0].equals("die")));
        }
        case "relog" -> {
            CompoundTag saved = player.serializeCaps();
            MultiPlayerGameMode gameMode = minecraft.f_91072_;
            minecraft.f_91072_ = null;
            minecraft.f_91073_ = null;
            minecraft.f_91074_ = null;
            minecraft.connection = null;
            System.out.println("title screen");
            frame();
            minecraft.f_91072_ = gameMode;
            minecraft.f_91073_ = new ClientLevel(blocks);
            minecraft.singleplayer = words.length == 1;
            spawn();
            player.deserializeCaps(saved);
            forgeBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
        }
        case "suggest" -> System.out.println("suggestions: " + String.join(" ", dispatcher.getCompletionSuggestions(line.substring(line.indexOf('/') + 1), new CommandSourceStack(player))));
        default -> {
            if (!line.startsWith("/")) {
                System.out.println("unknown input: " + line);
                return;
            }
            dispatcher.execute(line.substring(1), new CommandSourceStack(player));
        }
        }
    }

    private void key(String name) {
        int code = name.length() == 1 ? name.charAt(0) : GLFW.GLFW_KEY_F1 - 1 + Integer.parseInt(name.substring(1));
        List<KeyMapping> bound = minecraft.f_91066_.keyMappings.stream().filter(mapping -> mapping.getKey() == code).toList();
        if (bound.isEmpty()) {
            System.out.println("no key mapping is bound to " + name);
            return;
        }
        bound.forEach(KeyMapping::click);
        forgeBus.post(new InputEvent.Key(GLFW.GLFW_PRESS));
        forgeBus.post(new InputEvent.Key(GLFW.GLFW_RELEASE));
    }

    private void click(int button, String name) {
        forgeBus.post(new InputEvent.MouseButton.Post(GLFW.GLFW_PRESS));
        InputEvent.InteractionKeyMappingTriggered event = new InputEvent.InteractionKeyMappingTriggered(button);
        if (!forgeBus.post(event)) {
            System.out.println("game: " + name);
        } else if (event.shouldSwingHand()) {
            System.out.println("hand swings");
        }
        forgeBus.post(new InputEvent.MouseButton.Post(GLFW.GLFW_RELEASE));
    }

    private void frame() {
        forgeBus.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
        LocalPlayer local = minecraft.f_91074_;
        if (local == null) {
            forgeBus.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
            return;
        }
        Vec3 eyes = local.m_20299_(1f);
        Vec3 view = local.m_20252_(1f);
        minecraft.f_91077_ = minecraft.f_91073_.m_45547_(new ClipContext(eyes, eyes.add(view.f_82479_ * REACH, view.f_82480_ * REACH, view.f_82481_ * REACH),
            ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, local));
        forgeBus.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRIPWIRE_BLOCKS, new PoseStack(), 1f, new Camera(eyes)));
        minecraft.f_91065_.renderHotbar(!forgeBus.post(new RenderGuiOverlayEvent.Pre(VanillaGuiOverlay.HOTBAR.type())));
        forgeBus.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
    }

}
