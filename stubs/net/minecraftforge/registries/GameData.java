// Stand-in for Forge's GameData: only what the mod and the stand-in game use.
package net.minecraftforge.registries;

import net.minecraft.core.IdMap;
import net.minecraft.world.level.block.state.BlockState;

public class GameData {

    private static final IdMap<BlockState> BLOCK_STATE_IDS = new IdMap<>();

    public static IdMap<BlockState> getBlockStateIDMap() {
        return BLOCK_STATE_IDS;
    }

}
