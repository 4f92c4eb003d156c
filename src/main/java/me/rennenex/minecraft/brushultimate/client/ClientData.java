/*
 * Keeps the client's brush settings in one shared instance from access(): a shape with its
 * matching renderer, the distance, the color and the replacement block. Key handling and rendering
 * read and write that same instance, so a change made by one is seen by the other.
 */
package me.rennenex.minecraft.brushultimate.client;

import java.awt.Color;

import me.rennenex.minecraft.brushultimate.brush.shape.Shape;
import me.rennenex.minecraft.brushultimate.client.shape.ClientShapeRenderer;

import net.minecraft.world.level.block.state.BlockState;

public final class ClientData {
    
    public static final ClientColor DEFAULT = new ClientColor(Color.WHITE);
    
    private static final ClientData INSTANCE = new ClientData();

    public static ClientData access() {
        return INSTANCE;
    }

    private Shape<?> shape;
    private ClientShapeRenderer<?> renderer;
    private int distance;
    private ClientColor color;
    private BlockState replacement;

    private ClientData() {}

    public void setShape(Shape<?> shape) {
        this.shape = shape;
        // The renderer is looked up on every shape change so the two stay paired; hasRenderer()
        // reports whether that lookup gave one.
        this.renderer = ClientShapeRenderer.getRenderer(shape);
    }

    public Shape<?> getShape() {
        return shape;
    }

    public ClientShapeRenderer<?> getRenderer() {
        return renderer;
    }
    
    public boolean hasRenderer() {
    		return renderer != null;
    }

    public void setReplacement(BlockState replacement) {
		this.replacement = replacement;
	}
    
    public BlockState getReplacement() {
    		return replacement;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }
    
    public void setColor(Color color) {
    		// Null falls back to the shared white DEFAULT; until setColor runs at all, getColor
    		// returns null.
    		if(color == null) {
    			this.color = DEFAULT;
    			return;
    		}
	    	this.color = new ClientColor(color);
    }
    
    public ClientColor getColor() {
    		return color;
    }

}
