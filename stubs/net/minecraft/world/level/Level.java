// Stand-in for Minecraft's Level: a block store (all air but what is set) that both sides of the stand-in game share.
package net.minecraft.world.level;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level {

    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks;

    protected Level(Map<BlockPos, BlockState> blocks, boolean clientSide) {
        this.blocks = blocks;
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Takes no update flags and always returns true, unlike Minecraft's setBlock, which takes
     * flags and can return false.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    /**
     * Any block that is not air counts as a full cube here, unlike Minecraft, which tests the
     * shape the context asks for.
     */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from();
        double dx = context.to().f_82479_ - from.f_82479_;
        double dy = context.to().f_82480_ - from.f_82480_;
        double dz = context.to().f_82481_ - from.f_82481_;
        BlockPos pos = new BlockPos(from.f_82479_, from.f_82480_, from.f_82481_);
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        double nextX = boundary(from.f_82479_, x, dx), nextY = boundary(from.f_82480_, y, dy), nextZ = boundary(from.f_82481_, z, dz);
        Direction face = Direction.getNearest(-dx, -dy, -dz);
        while (true) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) {
                return new BlockHitResult(HitResult.Type.BLOCK, new BlockPos(x, y, z), face);
            }
            double next = Math.min(nextX, Math.min(nextY, nextZ));
            if (next > 1) {
                Vec3 to = context.to();
                return new BlockHitResult(HitResult.Type.MISS, new BlockPos(to.f_82479_, to.f_82480_, to.f_82481_), Direction.getNearest(-dx, -dy, -dz));
            }
            if (next == nextX) {
                x += dx > 0 ? 1 : -1;
                nextX += 1 / Math.abs(dx);
                face = dx > 0 ? Direction.WEST : Direction.EAST;
            } else if (next == nextY) {
                y += dy > 0 ? 1 : -1;
                nextY += 1 / Math.abs(dy);
                face = dy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                z += dz > 0 ? 1 : -1;
                nextZ += 1 / Math.abs(dz);
                face = dz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
        }
    }

    private static double boundary(double start, int block, double delta) {
        if (delta == 0) {
            return Double.POSITIVE_INFINITY;
        }
        return (delta > 0 ? block + 1 - start : start - block) / Math.abs(delta);
    }

}
