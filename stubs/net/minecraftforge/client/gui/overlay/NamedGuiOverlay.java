// Stand-in for Forge's NamedGuiOverlay: only what the mod and the stand-in game use.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id) {
}
