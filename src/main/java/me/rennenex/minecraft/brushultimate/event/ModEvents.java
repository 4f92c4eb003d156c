/*
 * Registers PlayerBrush as a capability type on the mod bus, which Forge requires before the brush
 * capability that ForgeEvents attaches to players can be used.
 */
package me.rennenex.minecraft.brushultimate.event;

import me.rennenex.minecraft.brushultimate.brush.PlayerBrush;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brushultimate", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEvents {
    
    @SubscribeEvent
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(PlayerBrush.class);
    }

}
