// Stand-in for Minecraft's Matrix3f: the stand-in game's pose is always the identity, so it holds nothing.
package com.mojang.math;

public class Matrix3f {
}
