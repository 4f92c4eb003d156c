// Stand-in for Minecraft's BlockState: a block's only state, numbered in GameData's block-state id map.
package net.minecraft.world.level.block.state;

import net.minecraftforge.registries.GameData;

public class BlockState {

    private final String name;

    public BlockState(String name) {
        this.name = name;
        // Each state adds itself to the id map when constructed here, unlike Minecraft, where a
        // state's constructor does not number it.
        GameData.getBlockStateIDMap().add(this);
    }

    public boolean m_60795_() {
        return name.equals("air");
    }

    @Override
    public String toString() {
        return "Block{minecraft:" + name + "}";
    }

}
