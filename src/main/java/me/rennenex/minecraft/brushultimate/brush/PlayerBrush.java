/*
 * Per-player brush settings: a shape, a color and a distance, which default to a box, white and 2.
 * The values are written to and read back from a compound tag, and loadFrom copies another
 * instance's references.
 */
package me.rennenex.minecraft.brushultimate.brush;

import java.awt.Color;

import me.rennenex.minecraft.brushultimate.brush.shape.BoxShape;
import me.rennenex.minecraft.brushultimate.brush.shape.Shape;

import net.minecraft.nbt.CompoundTag;

import org.jetbrains.annotations.NotNull;

public class PlayerBrush {

    private Shape<?> shape = new BoxShape();
    private Color color = Color.WHITE;

    private int distance = 2;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        // Null falls back to white, which keeps color non-null for the getRGB call in saveNBTData.
        this.color = color == null ? Color.WHITE : color;
    }
    public Shape<?> getShape() {
        return shape;
    }
    
    public void setShape(Shape<?> shape) {
        this.shape = shape;
    }
    
    public void saveNBTData(CompoundTag nbt) {
        // A null shape is simply left out of the tag, and loading then keeps the current shape.
        if (shape != null) {
            nbt.m_128365_("Shape", shape.toNBT());
        }
        nbt.m_128405_("Color", color.getRGB());
        nbt.m_128405_("Distance", distance);
    }

    public void loadNBTData(CompoundTag nbt) {
        // 10 = compound tag, 3 = int tag
        if (nbt.m_128425_("Shape", 10)) {
            shape = Shape.fromNBT(nbt.m_128469_("Shape"));
        }
        if (nbt.m_128425_("Color", 3)) {
            // The true flag keeps the alpha byte of the stored getRGB value.
            color = new Color(nbt.m_128451_("Color"), true);
        }
        if (nbt.m_128425_("Distance", 3)) {
            distance = nbt.m_128451_("Distance");
        }
    }

    public void loadFrom(@NotNull PlayerBrush old) {
        // References are copied, so the same shape object becomes shared by both brushes.
        this.shape = old.shape;
        this.color = old.color;
        this.distance = old.distance;
    }

}
