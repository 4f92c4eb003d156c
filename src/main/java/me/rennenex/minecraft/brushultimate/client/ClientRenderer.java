/*
 * Draws the brush preview in the world as one shared instance listening on the Forge bus. At the
 * start of each render tick, shouldRender() recomputes the rendering flag. At the
 * AFTER_TRIPWIRE_BLOCKS stage, render() finds a target from the current mode and distance and
 * hands it to the shape's renderer. It also holds the enabled flag, mode, type and last target
 * that ClientKeyHandler reads and cycles.
 */
package me.rennenex.minecraft.brushultimate.client;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import me.rennenex.minecraft.brushultimate.brush.BrushTarget;
import me.rennenex.minecraft.brushultimate.brush.shape.Shape;
import me.rennenex.minecraft.brushultimate.client.shape.ClientShapeRenderer;
import me.rennenex.minecraft.brushultimate.net.Network;
import me.rennenex.minecraft.mixin.brushultimate.BrushUltimateProvider;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brushultimate", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ClientRenderer {
	
	private static final ClientRenderer INSTANCE = new ClientRenderer();
	
	public static ClientRenderer access() {
		return INSTANCE;
	}
	
	private ClientRenderer() {}
	
	private final Minecraft minecraft = Minecraft.m_91087_();
	
	private final ClientData data = ClientData.access();
	
	private boolean enabled = false;
	/**
	 * The buffer has capacity 2 * 1024 * 1024 = 2,097,152 and is created once, then reused for
	 * every frame.
	 */
	private BufferBuilder buffer = new BufferBuilder(2 * 1024 * 1024);
	private BrushTarget lastTarget;
	/**
	 * Cached result of shouldRender(); the key handlers and the stage listener read it instead of
	 * repeating the checks.
	 */
	private boolean rendering;
	
	private BrushMode mode = BrushMode.NORMAL;
	private BrushType type = BrushType.REPLACE;
	
	public BrushTarget getLastTarget() {
		return lastTarget;
	}
	
	public BrushMode getMode() {
		return mode;
	}
	
	public BrushMode cycleMode() {
		return mode = mode.next();
	}
	
	public BrushType getType() {
		return type;
	}
	
	public BrushType cycleType() {
		return type = type.next();
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public boolean isRendering() {
		return rendering;
	}
	
	private void render(Camera camera, PoseStack pose, float partialTick) {
		// lastTarget is stored before the early returns, so key handlers see the newest target
		// even when it has no position or no shape is set.
		BrushTarget target = lastTarget = TargetUtil.findTarget(minecraft, mode, data.getDistance(), partialTick);
		if(target.position() == null) {
			return;
		}
		Shape<?> shape = data.getShape();
		ClientShapeRenderer<?> renderer = data.getRenderer();
		if(shape == null || renderer == null) {
			return;
		}
		Vec3 position = camera.m_90583_();
		// The camera position is passed as three doubles, and whatever tryRender writes into the
		// buffer is then handed to renderBuffer.
		renderer.tryRender(shape, target, camera, pose, buffer, partialTick, data.getColor(), position.f_82479_, position.f_82480_, position.f_82481_); 
		renderer.renderBuffer(buffer.m_231175_());
	}
	
	private boolean shouldRender() {
		// True only when enabled, a renderer exists, minecraft.f_91072_ is non-null and its check
		// passes, and either m_91091_() holds or the network reports the remote available and
		// m_20310_(4) passes; && binds before ||.
		return rendering = enabled && data.hasRenderer() && minecraft.f_91072_ != null && minecraft.f_91072_.m_105295_().m_46408_() && (minecraft.m_91091_() || Network.isRemoteAvailable(minecraft.m_91403_().m_6198_()) && minecraft.f_91074_.m_20310_(4));
	}

	@SubscribeEvent
	public static void renderStart(TickEvent.RenderTickEvent event) {
		if(event.phase == TickEvent.Phase.END) {
			return;
		}
		// rendering is read before shouldRender() updates it, so the three calls below receive the
		// old value: turning on passes false, turning off passes true. An unchanged state calls
		// nothing.
		boolean rendering = INSTANCE.isRendering();
		if(INSTANCE.shouldRender() == rendering) {
			return;
		}
		GameRenderer gameRenderer = INSTANCE.minecraft.f_91063_;
		gameRenderer.m_172775_(rendering);
		gameRenderer.m_172736_(rendering);
		BrushUltimateProvider.getGui(INSTANCE.minecraft).setRenderHotbar(rendering);
	}

	@SubscribeEvent
	public static void render(RenderLevelStageEvent event) {
		if(event.getStage() == RenderLevelStageEvent.Stage.AFTER_TRIPWIRE_BLOCKS) {
			if(INSTANCE.rendering) {
				INSTANCE.render(event.getCamera(), event.getPoseStack(), event.getPartialTick());
			}
		}
	}
	
}
