/*
 * Wraps the Minecraft instance fetched once when the class loads. It exposes that instance, its
 * player field and a message helper that first passes three timing values, then the component, to
 * the same GUI field.
 */
package me.rennenex.minecraft.brushultimate.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public final class MinecraftClient {
	
	public static final MinecraftClient CLIENT = new MinecraftClient();
	
	private final Minecraft minecraft = Minecraft.m_91087_();
	
	private MinecraftClient() {}
	
	public Minecraft minecraft() {
		return minecraft;
	}
	
	public LocalPlayer player() {
		return minecraft.f_91074_;
	}
	
	public void sendMessage(int fadeIn, int stay, int fadeOut, Component component) {
		minecraft.f_91065_.m_168684_(fadeIn, stay, fadeOut);
		minecraft.f_91065_.m_93063_(component, false);
	}
	
	public void sendMessage(Component component) {
		// Fixed timings of 50, 400 and 50.
		sendMessage(50, 400, 50, component);
	}
	
}
