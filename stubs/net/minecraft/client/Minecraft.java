// Stand-in for Minecraft's client: the one game instance and what the mod reads of it.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {

    private static Minecraft instance;

    public final GameRenderer f_91063_ = new GameRenderer();
    public final Gui f_91065_ = new Gui();
    public final Options f_91066_ = new Options();
    /**
     * Set from construction here, while the real client's gameMode stays null until a world is
     * joined.
     */
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public HitResult f_91077_;
    public ClientPacketListener connection;
    public boolean singleplayer = true;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public boolean m_91091_() {
        return singleplayer;
    }

    public ClientPacketListener m_91403_() {
        return connection;
    }

}
