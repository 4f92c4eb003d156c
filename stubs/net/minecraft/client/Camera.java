// Stand-in for Minecraft's Camera: only what the mod and the stand-in game use.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public record Camera(Vec3 m_90583_) {
}
