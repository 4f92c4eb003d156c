/*
 * Chooses where the brush points and which face it uses. The normal modes take the block under the
 * crosshair. Otherwise a point at distance along the view direction is used, clipped against
 * blocks in NORMAL_EXTENDED. Without a block hit, the face comes from the player's pitch and
 * horizontal facing.
 */
package me.rennenex.minecraft.brushultimate.client;

import me.rennenex.minecraft.brushultimate.brush.BrushTarget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class TargetUtil {
	
	private TargetUtil() {
		throw new UnsupportedOperationException();
	}

	public static BrushTarget findTarget(Minecraft minecraft, BrushMode mode, int distance, float partialTick) {
		LocalPlayer player = minecraft.f_91074_;
		BrushTarget target = new BrushTarget(player);
		// Normal mode
		if((mode == BrushMode.NORMAL || mode == BrushMode.NORMAL_EXTENDED) && (findNormalTarget(minecraft, target) || mode == BrushMode.NORMAL)) {
			return target;
		}
		// Extended mode (default fallback)
		Vec3 eyes = player.m_20299_(partialTick);
		Vec3 view = player.m_20252_(partialTick);
		if(mode == BrushMode.NORMAL_EXTENDED) {
			// The endpoint is eyes + view * distance: eyes (0, 64, 0), view (0, 0, 1) and distance
			// 5 give (0, 64, 5).
			Vec3 targetedPosition = new Vec3(eyes.f_82479_ + view.f_82479_ * distance, eyes.f_82480_ + view.f_82480_ * distance, eyes.f_82481_ + view.f_82481_ * distance);
			// Clips that segment against block outlines, ignoring fluids; a block hit supplies
			// both the position and the face.
			BlockHitResult hitResult = player.f_19853_.m_45547_(new ClipContext(eyes, targetedPosition, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
			if(hitResult.m_6662_() == HitResult.Type.BLOCK) {
				return target.withPosition(hitResult.m_82425_()).withBlockDirection(hitResult.m_82434_());
			}
			// Without a hit the endpoint is floored to a block position, so -0.5 lands in block
			// -1, not 0, and the face is chosen below.
			target.withPosition(new BlockPos(Math.floor(targetedPosition.f_82479_), Math.floor(targetedPosition.f_82480_), Math.floor(targetedPosition.f_82481_)));
		} else {
			target.withPosition(new BlockPos(Math.floor(eyes.f_82479_ + view.f_82479_ * distance), Math.floor(eyes.f_82480_ + view.f_82480_ * distance), Math.floor(eyes.f_82481_ + view.f_82481_ * distance)));
		}
		// Calculate block direction
		float pitch = target.pitch();
		// Horizontal/Vertical placing depends on player's view direction!
		if(pitch > 40f || pitch < -40f) {
			// Vertical placing!
			if(pitch < 0f) {
				// A pitch below -40 gives DOWN here and one above 40 gives UP; for example -60
				// gives DOWN, while 30 goes on to the horizontal switch.
				return target.withBlockDirection(Direction.DOWN);
			}
			return target.withBlockDirection(Direction.UP);
		}
		// Horizontal placing!
		switch(target.horizontalNormalized()) {
			case EAST:
				return target.withBlockDirection(Direction.EAST);
			case WEST:
				return target.withBlockDirection(Direction.WEST);
			case SOUTH:
				return target.withBlockDirection(Direction.SOUTH);
			default:
				break;
		}
		// NORTH is the fallback for every facing the switch doesn't return on, including NORTH
		// itself.
		return target.withBlockDirection(Direction.NORTH);
	}

	private static boolean findNormalTarget(Minecraft minecraft, BrushTarget target) {
		HitResult hitResult = minecraft.f_91077_;
		if (hitResult == null || hitResult.m_6662_() != HitResult.Type.BLOCK) {
			// No hit, or a hit that isn't a block, leaves target untouched and reports false.
			return false;
		}
		BlockHitResult blockHitResult = (BlockHitResult) hitResult;
		target.withPosition(blockHitResult.m_82425_()).withBlockDirection(blockHitResult.m_82434_());
		return true;
	}
	
}
