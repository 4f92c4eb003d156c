/*
 * Declares the mod's three key mappings in one category and keeps a reference to a key mapping
 * taken from the client options. The string constants serve as the mappings' name and category
 * keys. The static initializer runs when the class loads, so `MINECRAFT_SNEAK_KEY` holds whatever
 * `f_92090_` held at that moment.
 */
package me.rennenex.minecraft.brushultimate.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public final class KeyBind {

    private KeyBind() {
        throw new UnsupportedOperationException();
    }

    public static final String KEY_CATEGORY_BRUSHULTIMATE = "key.category.brushultimate";
    public static final String KEY_TOGGLE = "key.brushultimate.toggle";
    public static final String KEY_MODE = "key.brushultimate.mode";
    public static final String KEY_SWITCH = "key.brushultimate.switch";

    /**
     * Default keys are R, F7 and F8. `KeyConflictContext.IN_GAME` limits them to in-game use.
     */
    public static final KeyMapping TOGGLE_KEY = new KeyMapping(KEY_TOGGLE, KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_R, KEY_CATEGORY_BRUSHULTIMATE);
    public static final KeyMapping MODE_KEY = new KeyMapping(KEY_MODE, KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_F7, KEY_CATEGORY_BRUSHULTIMATE);
    public static final KeyMapping SWITCH_KEY = new KeyMapping(KEY_SWITCH, KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_F8, KEY_CATEGORY_BRUSHULTIMATE);

    public static final KeyMapping MINECRAFT_SNEAK_KEY;

    static {
        MINECRAFT_SNEAK_KEY = Minecraft.m_91087_().f_91066_.f_92090_;
    }

}
