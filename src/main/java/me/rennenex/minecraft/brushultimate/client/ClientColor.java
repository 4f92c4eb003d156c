/*
 * Turns an AWT Color's 0..255 channels, alpha included, into the 0..1 floats the renderer takes.
 */
package me.rennenex.minecraft.brushultimate.client;

import java.awt.Color;

/**
 * A brush colour as the renderer writes it: each channel, alpha included, as a float in 0..1.
 */
public record ClientColor(float red, float green, float blue, float alpha) {

    public ClientColor(Color color) {
        // Each channel is divided by 255f, so 255 gives 1.0 and 128 (hex 80) gives about 0.50.
        this(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, color.getAlpha() / 255f);
    }

}
