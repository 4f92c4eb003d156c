/*
 * Keeps one renderer per shape class in a static map filled by the static block. Callers look a
 * renderer up by a shape's exact runtime class with getRenderer and draw through tryRender.
 * tryRender checks the type before handing the shape to the subclass's render.
 */
package me.rennenex.minecraft.brushultimate.client.shape;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import me.rennenex.minecraft.brushultimate.brush.BrushTarget;
import me.rennenex.minecraft.brushultimate.brush.shape.Shape;
import me.rennenex.minecraft.brushultimate.client.ClientColor;

import net.minecraft.client.Camera;

public abstract class ClientShapeRenderer<S extends Shape<S>> {

    private static final HashMap<Class<?>, ClientShapeRenderer<?>> RENDERERS = new HashMap<>();

    static {
        register(new BoxShapeRenderer());
    }

    private static void register(ClientShapeRenderer<?> renderer) {
        // The first registration for a class wins; later ones are ignored.
        if (RENDERERS.containsKey(renderer.shapeType)) {
            return;
        }
        RENDERERS.put(renderer.shapeType, renderer);
    }

    public static ClientShapeRenderer<?> getRenderer(Shape<?> shape) {
        if (shape == null) {
            return null;
        }
        // Lookup uses the exact class, so a subclass of a registered shape finds no renderer and
        // gets null.
        return RENDERERS.get(shape.getClass());
    }

    private final Class<S> shapeType;

    public ClientShapeRenderer(Class<S> shapeType) {
        this.shapeType = shapeType;
    }

    public final void tryRender(Shape<?> shape, BrushTarget target, Camera camera, PoseStack pose, BufferBuilder buffer, float partialTick,
        ClientColor color, double x, double y, double z) {
        // Shapes of another type are skipped without error, so the cast below cannot fail.
        if (!shapeType.isInstance(shape)) {
            return;
        }
        render(shapeType.cast(shape), target, camera, pose, buffer, partialTick, color, x, y, z);
    }

    public abstract void render(S shape, BrushTarget target, Camera camera, PoseStack pose, BufferBuilder buffer, float partialTick,
        ClientColor color, double x, double y, double z);

    public abstract void renderBuffer(BufferBuilder.RenderedBuffer buffer);

}
