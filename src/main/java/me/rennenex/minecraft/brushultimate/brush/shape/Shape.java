/*
 * Base for brush shapes, with a static registry keyed by id that holds one prototype per shape.
 * fromNBT looks up the prototype by the stored id, asks it for a fresh instance and lets that
 * instance read its own data. toNBT wraps a subclass's serialize output together with the id, so
 * the two methods round-trip.
 */
package me.rennenex.minecraft.brushultimate.brush.shape;

import java.util.HashMap;
import java.util.Set;

import me.rennenex.minecraft.brushultimate.brush.BrushTarget;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/**
 * S is the concrete subclass, so getProvider and newInstance are typed to it.
 */
public abstract class Shape<S extends Shape<S>> {

    public static final String INVALID = "N/A";

    private static final HashMap<String, Shape<?>> SHAPES = new HashMap<>();

    static {
        register(new BoxShape());
    }

    private static void register(Shape<?> shape) {
        // Duplicate ids are rejected so that each id maps to exactly one prototype.
        if (SHAPES.containsKey(shape.getId())) {
            throw new IllegalArgumentException("Shape '" + shape.getId() + "' already exists!");
        }
        SHAPES.put(shape.getId(), shape);
    }

    public static Set<String> ids() {
        // This is a live view of the registry keys.
        return SHAPES.keySet();
    }

    public static Shape<?> byId(String id) {
        return SHAPES.get(id);
    }

    public static Shape<?> fromNBT(CompoundTag tag) {
        if (tag == null) {
            return null;
        }
        String id = tag.m_128461_("ShapeId");
        Shape<?> shape = SHAPES.get(id).newInstance();
        shape.deserialize(tag.m_128469_("ShapeData"));
        return shape;
    }

    protected final String id;

    public Shape(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public abstract ShapeProvider<S> getProvider();

    public abstract S newInstance();

    public final CompoundTag toNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("ShapeId", id);
        CompoundTag dataTag = new CompoundTag();
        serialize(dataTag);
        tag.m_128365_("ShapeData", dataTag);
        return tag;
    }

    public abstract BlockPos[] calculate(BrushTarget target);

    protected abstract void serialize(CompoundTag tag);

    protected abstract void deserialize(CompoundTag tag);

}
