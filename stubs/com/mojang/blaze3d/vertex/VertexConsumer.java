// Stand-in for Minecraft's VertexConsumer: only what the mod and the stand-in game use.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

public interface VertexConsumer {

    VertexConsumer m_85982_(Matrix4f pose, float x, float y, float z);

    VertexConsumer m_85950_(float red, float green, float blue, float alpha);

    VertexConsumer m_85977_(Matrix3f normal, float x, float y, float z);

    void m_5752_();

}
