/*
 * Box brush that yields every block position in a width by height by depth cuboid placed against a
 * clicked face. The nested provider exposes the three sizes as named string properties for
 * commands and checks their range before storing them. calculate reads the target's face, flip
 * flag and position, which must all be set first. serialize and deserialize store the sizes for
 * the NBT wrapper in Shape.
 */
package me.rennenex.minecraft.brushultimate.brush.shape;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import me.rennenex.minecraft.brushultimate.brush.BrushConstant;
import me.rennenex.minecraft.brushultimate.brush.BrushTarget;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public final class BoxShape extends Shape<BoxShape> {

    private static final class BoxShapeProvider extends ShapeProvider<BoxShape> {

        private static final String SIZE_ERROR = "Number needs to be in range of "+BrushConstant.BRUSH_BOX_SIZE_MIN+" and "+BrushConstant.BRUSH_BOX_SIZE_MAX;

        /**
         * Single provider shared by every BoxShape through getProvider.
         */
        private static final BoxShapeProvider INSTANCE = new BoxShapeProvider();

        @Override
        protected String[] properties() {
            return new String[] { "width", "height", "depth" };
        }

        @Override
        public void setDefaults(BoxShape shape) {
            shape.width = 1;
            shape.height = 1;
            shape.depth = 1;
        }

        @SuppressWarnings("unused")
        @Override
        public void setProperty(BoxShape shape, String name, String value) throws CommandSyntaxException {
            int number;
            try {
                number = Integer.parseInt(value);
            } catch (NumberFormatException nfe) {
                throw EXCEPTION.create("Please provide a valid number");
            }
            // Out-of-range values are rejected before any field changes, so a failed call leaves
            // the shape untouched.
            if (number < BrushConstant.BRUSH_BOX_SIZE_MIN || number > BrushConstant.BRUSH_BOX_SIZE_MAX) {
                throw EXCEPTION.create(SIZE_ERROR);
            }
            switch (name) {
            case "width" : {
                shape.width = number;
                break;
            }
            case "height" : {
                shape.height = number;
                break;
            }
            case "depth" : {
                shape.depth = number;
                break;
            }
            default :
                break;
            }
        }

        @Override
        public String getPropertyAsString(BoxShape shape, String name) {
            switch (name) {
            case "width" : {
                return Integer.toString(shape.width);
            }
            case "height" : {
                return Integer.toString(shape.height);
            }
            case "depth" : {
                return Integer.toString(shape.depth);
            }
            default :
                return Shape.INVALID;
            }
        }

    }

    /**
     * Sizes default to 1; the setters do not clamp them, and only setProperty checks the range.
     */
    private int width = 1;
    private int height = 1;
    private int depth = 1;

    public BoxShape() {
        super("box_shape");
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDepth() {
        return depth;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    @Override
    public BoxShapeProvider getProvider() {
        return BoxShapeProvider.INSTANCE;
    }

    @Override
    public BoxShape newInstance() {
        return new BoxShape();
    }

    @Override
    public BlockPos[] calculate(BrushTarget target) {
        // Cell count of the cuboid; it fixes the array length, so the three loops must visit
        // exactly this many cells.
        int size = width * height * depth;
        // A zero or negative size, possible through the unchecked setters or loaded data, gives an
        // empty result.
        if (size <= 0) {
            return new BlockPos[0];
        }
        BlockPos[] array = new BlockPos[size];
        int minX;
        int minZ;
        int minY;
        int maxX;
        int maxZ;
        int maxY;
        // Each case picks half-open offset ranges [min, max) around the target position. The two
        // axes lying along the face are centred, and the face's own axis spans depth blocks.
        // Example with width 4 and height 3 on NORTH: minX = -2, maxX = 2, minY = -1, maxY = 2,
        // minZ = 0, maxZ = depth.
        switch (target.targetDirection()) {
        case DOWN : {
            // With an east or west heading, width is laid along Z and height along X instead of
            // the reverse.
            if (target.requiresFlip()) {
                minX = -height / 2;
                minZ = -width / 2;
                // DOWN grows toward positive Y starting at offset 0, covering depth layers.
                minY = 0;
                maxX = height + minX;
                maxZ = width + minZ;
                maxY = depth;
                break;
            }
            minX = -width / 2;
            minZ = -height / 2;
            minY = 0;
            maxX = width + minX;
            maxZ = height + minZ;
            maxY = depth;
            break;
        }
        case UP : {
            if (target.requiresFlip()) {
                minX = -height / 2;
                minZ = -width / 2;
                // UP grows toward negative Y: with depth 3, minY = -2 and maxY = 1 give offsets
                // -2, -1 and 0.
                minY = -depth + 1;
                maxX = height + minX;
                maxZ = width + minZ;
                maxY = 1;
                break;
            }
            minX = -width / 2;
            minZ = -height / 2;
            minY = -depth + 1;
            maxX = width + minX;
            maxZ = height + minZ;
            maxY = 1;
            break;
        }
        case WEST : {
            // West and east faces put width on Z and height on Y, with no flip check.
            minZ = -width / 2;
            minY = -height / 2;
            minX = 0;
            maxZ = width + minZ;
            maxY = height + minY;
            maxX = depth;
            break;
        }
        case EAST : {
            minZ = -width / 2;
            minY = -height / 2;
            minX = -depth + 1;
            maxZ = width + minZ;
            maxY = height + minY;
            maxX = 1;
            break;
        }
        case NORTH : {
            minX = -width / 2;
            minY = -height / 2;
            minZ = 0;
            maxX = width + minX;
            maxY = height + minY;
            maxZ = depth;
            break;
        }
        // Reached only by SOUTH, the remaining Direction value; it mirrors NORTH with Z running
        // from -depth + 1 to 0.
        default : {
            minX = -width / 2;
            minY = -height / 2;
            minZ = -depth + 1;
            maxX = width + minX;
            maxY = height + minY;
            maxZ = 1;
            break;
        }
        }
        // Requires an earlier withPosition call, just as the switch above requires
        // withBlockDirection.
        BlockPos pos = target.position();
        int posX = pos.m_123341_();
        int posY = pos.m_123342_();
        int posZ = pos.m_123343_();
        int index = 0;
        // Odd sizes centre exactly, while even sizes put the extra block on the negative side, so
        // width 4 spans -2..1.
        for (int x = minX; x < maxX; x++) {
            for (int y = minY; y < maxY; y++) {
                for (int z = minZ; z < maxZ; z++) {
                    array[index++] = new BlockPos(x + posX, y + posY, z + posZ);
                }
            }
        }
        return array;
    }

    @Override
    protected void serialize(CompoundTag tag) {
        // These keys must match the ones read in deserialize.
        tag.m_128405_("Width", width);
        tag.m_128405_("Height", height);
        tag.m_128405_("Depth", depth);
    }

    @Override
    protected void deserialize(CompoundTag tag) {
        // Values are taken as stored, without the range check that setProperty applies.
        width = tag.m_128451_("Width");
        height = tag.m_128451_("Height");
        depth = tag.m_128451_("Depth");
    }

}
