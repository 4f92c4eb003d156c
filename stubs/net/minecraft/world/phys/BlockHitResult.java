// Stand-in for Minecraft's BlockHitResult: only what the mod and the stand-in game use.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {

    private final Type type;
    private final BlockPos pos;
    private final Direction direction;

    /**
     * The type is passed in directly here, while Minecraft's constructor takes a location and sets
     * the type from a miss flag.
     */
    public BlockHitResult(Type type, BlockPos pos, Direction direction) {
        this.type = type;
        this.pos = pos;
        this.direction = direction;
    }

    @Override
    public Type m_6662_() {
        return type;
    }

    public BlockPos m_82425_() {
        return pos;
    }

    public Direction m_82434_() {
        return direction;
    }

}
