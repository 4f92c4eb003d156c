/*
 * Captures where a brush is aimed: a yaw and pitch, which the util Direction type turns into
 * vertical and horizontal categories, plus an optional block position and face. Both of those are
 * set afterwards through the chained with-methods. Instances are built from a player or from raw
 * angles, filled in, sent with write and rebuilt by read, which must consume the fields in the
 * same order that write produces them.
 */
package me.rennenex.minecraft.brushultimate.brush;

import me.rennenex.minecraft.brushultimate.util.direction.Horizontal;
import me.rennenex.minecraft.brushultimate.util.direction.Vertical;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public final class BrushTarget {

    private final Vertical vertical;
    private final Horizontal horizontal;
    /**
     * Normalized copy of horizontal, read by requiresFlip.
     */
    private final Horizontal horizontalNormalized;

    private final float yaw;
    private final float pitch;

    /**
     * Both stay null until the with-methods set them, and those methods change this instance in
     * place.
     */
    private BlockPos position;
    private Direction targetDirection;

    public BrushTarget(Player player) {
        // The first value is passed on as yaw and the second as pitch.
        this(player.m_146908_(), player.m_146909_());
    }

    public BrushTarget(float yaw, float pitch) {
        this(new me.rennenex.minecraft.brushultimate.util.direction.Direction(yaw, pitch));
    }

    private BrushTarget(me.rennenex.minecraft.brushultimate.util.direction.Direction direction) {
        vertical = direction.getVertical();
        horizontal = direction.getHorizontal();
        horizontalNormalized = horizontal.normalize();

        yaw = direction.getYaw();
        pitch = direction.getPitch();
    }

    public BrushTarget withBlockDirection(Direction targetDirection) {
        this.targetDirection = targetDirection;
        return this;
    }

    public BrushTarget withPosition(BlockPos position) {
        this.position = position;
        return this;
    }

    public float yaw() {
        return yaw;
    }

    public float pitch() {
        return pitch;
    }

    /**
     * True for an EAST or WEST heading, which BoxShape uses to swap width and height on up and
     * down faces.
     */
    public boolean requiresFlip() {
        return horizontalNormalized == Horizontal.EAST || horizontalNormalized == Horizontal.WEST;
    }

    public BlockPos position() {
        return position;
    }

    public Vertical vertical() {
        return vertical;
    }

    public Horizontal horizontal() {
        return horizontal;
    }

    public Horizontal horizontalNormalized() {
        return horizontalNormalized;
    }

    public Direction targetDirection() {
        return targetDirection;
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeFloat(yaw);
        buf.writeFloat(pitch);
        // Each optional field is preceded by a presence flag so read knows whether to consume it.
        buf.writeBoolean(position != null);
        if (position != null) {
            buf.m_130064_(position);
        }
        buf.writeBoolean(targetDirection != null);
        if (targetDirection != null) {
            buf.m_130068_(targetDirection);
        }
    }

    public static BrushTarget read(FriendlyByteBuf buf) {
        float yaw = buf.readFloat();
        float pitch = buf.readFloat();
        // Rebuilding from the angles recomputes vertical and horizontal instead of sending them.
        BrushTarget target = new BrushTarget(yaw, pitch);
        if (buf.readBoolean()) {
            target.withPosition(buf.m_130135_());
        }
        if (buf.readBoolean()) {
            target.withBlockDirection(buf.m_130066_(Direction.class));
        }
        return target;
    }

}
