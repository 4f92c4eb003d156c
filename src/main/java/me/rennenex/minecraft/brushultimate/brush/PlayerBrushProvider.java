/*
 * Attaches a lazily created PlayerBrush as a Forge capability and handles its saving and loading.
 * getCapability hands out the same LazyOptional for PLAYER_BRUSH and an empty one for any other
 * capability. serializeNBT and deserializeNBT both go through getOrCreate, so the brush exists
 * after either call.
 */
package me.rennenex.minecraft.brushultimate.brush;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerBrushProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

    public static final ResourceLocation PLAYER_BRUSH_ID = new ResourceLocation("brushultimate", "brush");
    public static final Capability<PlayerBrush> PLAYER_BRUSH = CapabilityManager.get(new CapabilityToken<PlayerBrush>() {
    });

    /**
     * Null until first needed; getOrCreate is the only place that creates it.
     */
    private PlayerBrush brush = null;
    private final LazyOptional<PlayerBrush> optional = LazyOptional.of(this::getOrCreate);

    private PlayerBrush getOrCreate() {
        if (brush != null) {
            return brush;
        }
        // Assigns and returns in one step so later calls reuse this instance.
        return brush = new PlayerBrush();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        getOrCreate().saveNBTData(tag);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        getOrCreate().loadNBTData(nbt);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == PLAYER_BRUSH) {
            // The cast is valid because cap was just matched against PLAYER_BRUSH, so T is
            // PlayerBrush.
            return optional.cast();
        }
        return LazyOptional.empty();
    }

}
