/*
 * Builds the shared LINES render type from state shards inherited through RenderStateShard. The
 * class itself only forwards its constructor, and LINES is created once when the class loads.
 */
package me.rennenex.minecraft.brushultimate.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.OptionalDouble;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;

public abstract class ClientRenderType extends RenderStateShard {
    
    public ClientRenderType(String name, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
    }
    
    /**
     * The line shard gets OptionalDouble.empty(), so no line width is fixed here; 256 and both
     * false flags go to RenderType.m_173215_ as given.
     */
    public static final RenderType LINES =
        RenderType.m_173215_("lines", DefaultVertexFormat.f_166851_, VertexFormat.Mode.LINES, 256, false, false, RenderType.CompositeState.m_110628_().m_173292_(ClientRenderType.f_173095_).m_110673_(new RenderStateShard.LineStateShard(OptionalDouble.empty())).m_110669_(ClientRenderType.f_110117_).m_110685_(ClientRenderType.f_110139_).m_110675_(ClientRenderType.f_110124_).m_110687_(ClientRenderType.f_110114_).m_110661_(ClientRenderType.f_110110_).m_110691_(false));
    
}
