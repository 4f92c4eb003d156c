// Stand-in for Minecraft's Block: a named block with one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {

    private final BlockState defaultState;

    /**
     * One state per block here, unlike Minecraft, where a block's properties can give it many
     * states.
     */
    public Block(String name) {
        defaultState = new BlockState(name);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

}
