/*
 * Registers three key mappings on the client mod bus and, on the Forge bus, passes key, mouse
 * button, scroll and interaction input to the shared ClientKeyHandler.handler() instance. The key
 * and mouse button handlers ignore presses and check the three mappings in a fixed order, so each
 * event triggers at most one handler action. Scroll and interaction events are cancelled only when
 * the matching handler method returns true, which lets the handler decide whether the game's own
 * behaviour still runs.
 */
package me.rennenex.minecraft.brushultimate.event;

import org.lwjgl.glfw.GLFW;

import me.rennenex.minecraft.brushultimate.client.ClientKeyHandler;
import me.rennenex.minecraft.brushultimate.util.KeyBind;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class ClientEvents {

    /**
     * Key mappings must be registered during RegisterKeyMappingsEvent on the mod bus, so this
     * subscriber is kept apart from the Forge bus one below.
     */
    @Mod.EventBusSubscriber(modid = "brushultimate", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class ClientModEvents {
        
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(KeyBind.TOGGLE_KEY);
            event.register(KeyBind.MODE_KEY);
            event.register(KeyBind.SWITCH_KEY);
        }
        
    }
    
    @Mod.EventBusSubscriber(modid = "brushultimate", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class ClientForgeEvents {
        
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // Events whose action is GLFW_PRESS are skipped, so the checks below run only on
            // release and repeat actions.
            if(event.getAction() == GLFW.GLFW_PRESS) {
                return;
            }
            // The order is toggle, then mode, then switch; the first mapping that reports true
            // wins and the method returns, so the later mappings are not checked for this event.
            if(KeyBind.TOGGLE_KEY.m_90859_()) {
                ClientKeyHandler.handler().onToggle();
                return;
            }
            if(KeyBind.MODE_KEY.m_90859_()) {
                ClientKeyHandler.handler().onMode();
                return;
            }
            if(KeyBind.SWITCH_KEY.m_90859_()) {
                ClientKeyHandler.handler().onSwitch();
                return;
            }
        }
        
        @SubscribeEvent
        public static void onMouseInput(InputEvent.MouseButton.Post event) {
            // This applies the same filter and order as onKeyInput, so mappings bound to mouse
            // buttons reach the same handler actions.
            if(event.getAction() == GLFW.GLFW_PRESS) {
                return;
            }
            if(KeyBind.TOGGLE_KEY.m_90859_()) {
                ClientKeyHandler.handler().onToggle();
                return;
            }
            if(KeyBind.MODE_KEY.m_90859_()) {
                ClientKeyHandler.handler().onMode();
                return;
            }
            if(KeyBind.SWITCH_KEY.m_90859_()) {
                ClientKeyHandler.handler().onSwitch();
                return;
            }
        }
        
        @SubscribeEvent
        public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
            // A true result cancels the event, which stops the game's own scroll handling for that
            // wheel movement.
            if(ClientKeyHandler.handler().onScroll(event.getScrollDelta())) {
                event.setCanceled(true);
                return;
            }
        }
        
        @SubscribeEvent
        public static void onInteractionInput(InputEvent.InteractionKeyMappingTriggered event) {
            // Pick, use and attack are handled separately; when the handler claims the action, the
            // event is cancelled and the arm swing is suppressed, and otherwise the game proceeds
            // as normal.
            if(event.isPickBlock()) {
                if(ClientKeyHandler.handler().onPick()) {
                    event.setCanceled(true);
                    event.setSwingHand(false);
                }
                return;
            }
            if(event.isUseItem()) {
                if(ClientKeyHandler.handler().onPlace()) {
                    event.setCanceled(true);
                    event.setSwingHand(false);
                }
                return;
            }
            if(event.isAttack()) {
                if(ClientKeyHandler.handler().onBreak()) {
                    event.setCanceled(true);
                    event.setSwingHand(false);
                }
                return;
            }
        }
        
    }

}
