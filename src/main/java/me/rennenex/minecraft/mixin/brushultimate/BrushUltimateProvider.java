/*
 * Holds one client-wide hotbar switch and applies it through Forge's overlay event, cancelling the
 * hotbar's pre-render event while the switch is off and leaving every other overlay alone. Callers
 * fetch the single instance with getGui and flip it with setRenderHotbar; the static subscriber
 * reads that same instance on every frame.
 */
package me.rennenex.minecraft.mixin.brushultimate;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Decides whether the game's Gui draws the hotbar. There is no Mixin here, so Forge's overlay event
 * does it: while the hotbar is off, its overlay is cancelled before it is drawn.
 */
@Mod.EventBusSubscriber(modid = "brushultimate", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BrushUltimateProvider {

    private static final BrushUltimateProvider GUI = new BrushUltimateProvider();

    /**
     * Starts true, so the hotbar draws until something turns it off.
     */
    private boolean renderHotbar = true;

    private BrushUltimateProvider() {}

    /**
     * The game has one Gui, so every Minecraft instance gets the same switch.
     */
    public static BrushUltimateProvider getGui(Minecraft minecraft) {
        // The Minecraft argument is not read.
        return GUI;
    }

    public void setRenderHotbar(boolean renderHotbar) {
        this.renderHotbar = renderHotbar;
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Pre event) {
        // Compares by identity with the vanilla hotbar overlay's type. Cancelling the Pre event
        // skips that overlay for this frame only, so the hotbar comes back on the first frame
        // after the switch turns true again.
        if (!GUI.renderHotbar && event.getOverlay() == VanillaGuiOverlay.HOTBAR.type()) {
            event.setCanceled(true);
        }
    }

}
