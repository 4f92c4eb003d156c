/*
 * Draws a brush target's box shape as a wireframe. render turns the target block, the passed x/y/z
 * and the shape's width, height and depth into two opposite corners that depend on the target's
 * direction. renderLineBox then writes the box's twelve edges as vertex pairs into the buffer.
 * renderBuffer later uploads the finished buffer between two calls on ClientRenderType.LINES, the
 * same render type render began the buffer with. Corners are whole-block offsets, so a size of n
 * spans exactly n blocks on its axis.
 */
package me.rennenex.minecraft.brushultimate.client.shape;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

import me.rennenex.minecraft.brushultimate.brush.BrushTarget;
import me.rennenex.minecraft.brushultimate.brush.shape.BoxShape;
import me.rennenex.minecraft.brushultimate.client.ClientColor;
import me.rennenex.minecraft.brushultimate.client.ClientRenderType;

import net.minecraft.client.Camera;
import net.minecraft.core.BlockPos;

public final class BoxShapeRenderer extends ClientShapeRenderer<BoxShape> {

    public BoxShapeRenderer() {
        super(BoxShape.class);
    }

    @Override
    public void render(BoxShape shape, BrushTarget target, Camera camera, PoseStack pose, BufferBuilder buffer, float partialTick,
        ClientColor color, double x, double y, double z) {
        BlockPos location = target.position();
        // The buffer is begun with both values from ClientRenderType.LINES before any vertex is
        // written, matching the type renderBuffer uses around the upload.
        buffer.m_166779_(ClientRenderType.LINES.m_173186_(), ClientRenderType.LINES.m_110508_());

        // Target block position minus x, y and z; every corner below is added to these offsets.
        double mx = location.m_123341_() - x;
        double my = location.m_123342_() - y;
        double mz = location.m_123343_() - z;

        int width = shape.getWidth();
        int height = shape.getHeight();
        int depth = shape.getDepth();

        int minX, minY, minZ;
        int maxX, maxY, maxZ;

        // Width and height are centred across the facing, and depth runs from the target block
        // along the direction's axis. -width / 2 truncates toward zero, so width 5 gives minX -2
        // and maxX 3, centred on the target block. Width 4 gives -2 and 2, with the extra block on
        // the negative side.
        switch (target.targetDirection()) {
        // Unlisted directions fall through to the SOUTH layout.
        default:
        case SOUTH:
            // Depth 3 gives minZ -2 and maxZ 1: the target block's layer plus two layers toward
            // negative Z.
            minX = -width / 2;
            minY = -height / 2;
            minZ = -depth + 1;
            maxX = minX + width;
            maxY = minY + height;
            maxZ = 1;
            break;
        case NORTH:
            minX = -width / 2;
            minY = -height / 2;
            // Mirror of SOUTH: depth starts at 0 and grows toward positive Z, so depth 3 spans 0
            // to 3.
            minZ = 0;
            maxX = minX + width;
            maxY = minY + height;
            maxZ = depth;
            break;
        case EAST:
            // Same as SOUTH, but with depth on X and width on Z.
            minX = -depth + 1;
            minY = -height / 2;
            minZ = -width / 2;
            maxX = 1;
            maxY = minY + height;
            maxZ = minZ + width;
            break;
        case WEST:
            minX = 0;
            minY = -height / 2;
            minZ = -width / 2;
            maxX = depth;
            maxY = minY + height;
            maxZ = minZ + width;
            break;
        case UP:
            // Depth lies on Y. requiresFlip chooses between height on X and width on Z, or width
            // on X and height on Z.
            if (target.requiresFlip()) {
                minX = -height / 2;
                minY = -depth + 1;
                minZ = -width / 2;
                maxX = minX + height;
                maxY = 1;
                maxZ = minZ + width;
            } else {
                minX = -width / 2;
                minY = -depth + 1;
                minZ = -height / 2;
                maxX = minX + width;
                maxY = 1;
                maxZ = minZ + height;
            }
            break;
        case DOWN:
            // As UP, but depth grows from 0 toward positive Y, so depth 3 spans 0 to 3.
            if (target.requiresFlip()) {
                minX = -height / 2;
                minY = 0;
                minZ = -width / 2;
                maxX = minX + height;
                maxY = depth;
                maxZ = minZ + width;
            } else {
                minX = -width / 2;
                minY = 0;
                minZ = -height / 2;
                maxX = minX + width;
                maxY = depth;
                maxZ = minZ + height;
            }
            break;
        }

        // Corners meet the offsets only here, in double precision; renderLineBox narrows them to
        // float.
        renderLineBox(pose, buffer, mx + minX, my + minY, mz + minZ, mx + maxX, my + maxY, mz + maxZ, color);
    }

    @Override
    public void renderBuffer(BufferBuilder.RenderedBuffer buffer) {
        ClientRenderType.LINES.m_110185_();
        BufferUploader.m_231202_(buffer);
        ClientRenderType.LINES.m_110188_();
    }

    /**
     * Writes 24 vertices in consecutive pairs; the two vertices of a pair differ in one coordinate
     * and carry the same unit axis vector, giving the box's 12 edges. The vector points from the
     * pair's first vertex to its second: (1, 0, 0) for minX to maxX, (-1, 0, 0) for the
     * maxX-to-minX edge. It is static and takes any VertexConsumer.
     */
    public static void renderLineBox(PoseStack poseStack, VertexConsumer buffer, double minX, double minY, double minZ, double maxX, double maxY, double maxZ,
        ClientColor color) {
        // Both matrices come from the same pose stack entry; the 4x4 one goes with each corner and
        // the 3x3 one with each axis vector.
        Matrix4f matrix4f = poseStack.m_85850_().m_85861_();
        Matrix3f matrix3f = poseStack.m_85850_().m_85864_();
        float red = color.red();
        float green = color.green();
        float blue = color.blue();
        float opacity = color.alpha();
        // Narrowed once, so all 24 vertices use identical float corners and shared edges meet
        // exactly.
        float floatMinX = (float) minX;
        float floatMinY = (float) minY;
        float floatMinZ = (float) minZ;
        float floatMaxX = (float) maxX;
        float floatMaxY = (float) maxY;
        float floatMaxZ = (float) maxZ;
        buffer.m_85982_(matrix4f, floatMinX, floatMinY, floatMinZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 1.0F, 0.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMaxX, floatMinY, floatMinZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 1.0F, 0.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMinX, floatMinY, floatMinZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMinX, floatMaxY, floatMinZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMinX, floatMinY, floatMinZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 0.0F, 1.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMinX, floatMinY, floatMaxZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 0.0F, 1.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMaxX, floatMinY, floatMinZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMaxX, floatMaxY, floatMinZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMaxX, floatMaxY, floatMinZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, -1.0F, 0.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMinX, floatMaxY, floatMinZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, -1.0F, 0.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMinX, floatMaxY, floatMinZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 0.0F, 1.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMinX, floatMaxY, floatMaxZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 0.0F, 1.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMinX, floatMaxY, floatMaxZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMinX, floatMinY, floatMaxZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, -1.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMinX, floatMinY, floatMaxZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 1.0F, 0.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMaxX, floatMinY, floatMaxZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 1.0F, 0.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMaxX, floatMinY, floatMaxZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 0.0F, -1.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMaxX, floatMinY, floatMinZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 0.0F, -1.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMinX, floatMaxY, floatMaxZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 1.0F, 0.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMaxX, floatMaxY, floatMaxZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 1.0F, 0.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMaxX, floatMinY, floatMaxZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMaxX, floatMaxY, floatMaxZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMaxX, floatMaxY, floatMinZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 0.0F, 1.0F).m_5752_();
        buffer.m_85982_(matrix4f, floatMaxX, floatMaxY, floatMaxZ).m_85950_(red, green, blue, opacity).m_85977_(matrix3f, 0.0F, 0.0F, 1.0F).m_5752_();
    }

}
