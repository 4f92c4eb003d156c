/*
 * Turns brush key, click and scroll input into changes on the shared renderer and data, chat
 * feedback and packets to the server. The toggle, mode and type handlers always act. The break,
 * place, pick and scroll handlers return false when the renderer isn't drawing, and true
 * otherwise, even when they change nothing. Picking stores a block as the replacement, breaking
 * clears it, and placing sends the last target with that replacement.
 */
package me.rennenex.minecraft.brushultimate.client;

import me.rennenex.minecraft.brushultimate.brush.BrushConstant;
import me.rennenex.minecraft.brushultimate.brush.BrushTarget;
import me.rennenex.minecraft.brushultimate.net.Network;
import me.rennenex.minecraft.brushultimate.net.packet.ServerboundActionPacket;
import me.rennenex.minecraft.brushultimate.net.packet.ServerboundUpdateBrushPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public final class ClientKeyHandler {

	private ClientKeyHandler() {
	}

	private static final ClientKeyHandler HANDLER = new ClientKeyHandler();

	public static final ClientKeyHandler handler() {
		return HANDLER;
	}

	private final MinecraftClient client = MinecraftClient.CLIENT;
	
	private final ClientRenderer renderer = ClientRenderer.access();
	private final ClientData data = ClientData.access();
	
	public final void onToggle() {
		if (renderer.isEnabled()) {
			renderer.setEnabled(false);
			client.sendMessage(Component.m_237113_("BrushUltimate was disabled").m_130940_(ChatFormatting.DARK_PURPLE));
			return;
		}
		renderer.setEnabled(true);
		client.sendMessage(Component.m_237113_("BrushUltimate was enabled").m_130940_(ChatFormatting.LIGHT_PURPLE));
	}

	public final void onMode() {
		// cycleMode() advances the mode before its name goes into the message, so the new mode is
		// shown.
		client.sendMessage(Component.m_237113_("You updated Brush mode to ").m_130940_(ChatFormatting.GRAY).m_7220_(
			Component.m_237113_(renderer.cycleMode().getName()).m_130940_(ChatFormatting.GREEN)
		));
	}
	
	public final void onSwitch() {
		client.sendMessage(Component.m_237113_("You updated Brush type to ").m_130940_(ChatFormatting.GRAY).m_7220_(
			Component.m_237113_(renderer.cycleType().getName()).m_130940_(ChatFormatting.GREEN)
		));
	}
	
	public final boolean onBreak() {
		if(!renderer.isRendering()) {
			return false;
		}
		if(data.getReplacement() == null) {
			return true;
		}
		data.setReplacement(null);
		client.sendMessage(Component.m_237113_("Cleared selected block").m_130940_(ChatFormatting.AQUA));
		return true;
	}
	
	public final boolean onPlace() {
		if(!renderer.isRendering()) {
			return false;
		}
		BrushTarget lastTarget = renderer.getLastTarget();
		if (lastTarget == null) {
			return true;
		}
		// The replacement may be null here, for example right after onBreak cleared it; it is
		// passed to the packet as it stands.
		Network.send(new ServerboundActionPacket.ReplaceAny(lastTarget, data.getReplacement()));
		return true;
	}
	
	public final boolean onPick() {
		if(!renderer.isRendering()) {
			return false;
		}
		BrushTarget target = renderer.getLastTarget();
		if (target.position() == null) {
			return true;
		}
		BlockState state = client.player().m_9236_().m_8055_(target.position());
		// Picking the same state instance again, or a state for which m_60795_() is true, leaves
		// the selection and chat untouched.
		if (data.getReplacement() == state || state.m_60795_()) {
			return true;
		}
		data.setReplacement(state);
		client.sendMessage(Component.m_237113_("Selected block: ").m_130940_(ChatFormatting.AQUA).m_7220_(
			Component.m_237113_(state.toString()).m_130940_(ChatFormatting.DARK_AQUA)
		));
		return true;
	}
	
	public boolean onScroll(double delta) {
		if (!renderer.isRendering()) {
			return false;
		}
		int previous = data.getDistance();
		// Math.ceil rounds the delta up before limiting: 1.0 adds 1, -1.0 subtracts 1, and -0.5
		// adds 0.
		int distance = BrushConstant.limitDistance(previous + (int) Math.ceil(delta));
		// Only a changed distance is stored and sent to the server, so a scroll that leaves it the
		// same sends no packet.
		if(previous == distance) {
			return true;
		}
		data.setDistance(distance);
		Network.send(new ServerboundUpdateBrushPacket.Distance(distance));
		return true;
	}

}
