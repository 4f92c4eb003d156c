// Stand-in for Minecraft's PoseStack: one identity pose.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

public class PoseStack {

    /**
     * One fixed pose; Minecraft's keeps a stack.
     */
    private final Pose pose = new Pose(new Matrix4f(), new Matrix3f());

    public Pose m_85850_() {
        return pose;
    }

    public record Pose(Matrix4f m_85861_, Matrix3f m_85864_) {
    }

}
