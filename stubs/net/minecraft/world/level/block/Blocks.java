// Stand-in for Minecraft's Blocks: air, and any other block made by its name on first use.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

public class Blocks {

    private static final Map<String, Block> BLOCKS = new HashMap<>();

    public static final Block f_50016_ = byName("air");

    public static Block byName(String name) {
        // Any name becomes a new block on first use here, unlike Minecraft's Blocks, whose blocks
        // are fixed fields.
        return BLOCKS.computeIfAbsent(name, Block::new);
    }

}
