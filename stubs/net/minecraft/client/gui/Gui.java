// Stand-in for Minecraft's Gui: prints the action bar and when the hotbar is hidden or shown again.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {

    private boolean hotbar = true;

    public void m_168684_(int fadeIn, int stay, int fadeOut) {
    }

    public void m_93063_(Component message, boolean animate) {
        System.out.println("actionbar: " + message.getString());
    }

    public void renderHotbar(boolean shown) {
        if (hotbar != shown) {
            hotbar = shown;
            System.out.println("hotbar " + (shown ? "shown" : "hidden"));
        }
    }

}
