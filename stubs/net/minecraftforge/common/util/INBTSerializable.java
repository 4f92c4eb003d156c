// Stand-in for Forge's INBTSerializable: only what the mod and the stand-in game use.
package net.minecraftforge.common.util;

import net.minecraft.nbt.Tag;

public interface INBTSerializable<T extends Tag> {

    T serializeNBT();

    void deserializeNBT(T nbt);

}
