// Stand-in for Minecraft's Options: the key mappings the game knows.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class Options {

    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");
    /**
     * Holds only sneak, in a list rather than Minecraft's array.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(f_92090_));

}
