/*
 * Has the mod's packets registered through Network.register as soon as the game constructs the mod
 * instance.
 */
package me.rennenex.minecraft.brushultimate;

import me.rennenex.minecraft.brushultimate.net.Network;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry point, built by the game when it loads the mod.
 */
@Mod("brushultimate")
public final class BrushUltimate {

    public BrushUltimate() {
        Network.register();
    }

}
