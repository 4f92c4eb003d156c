// Stand-in for Forge's InputEvent: only what the mod and the stand-in game use.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

import org.lwjgl.glfw.GLFW;

public class InputEvent extends Event {

    /**
     * Carries only the action, while Forge's key event also gives the key, scan code and
     * modifiers.
     */
    public static class Key extends InputEvent {

        private final int action;

        public Key(int action) {
            this.action = action;
        }

        public int getAction() {
            return action;
        }

    }

    public static class MouseButton extends InputEvent {

        private final int action;

        protected MouseButton(int action) {
            this.action = action;
        }

        public int getAction() {
            return action;
        }

        public static class Post extends MouseButton {

            public Post(int action) {
                super(action);
            }

        }

    }

    /**
     * Forge's version also reports the mouse position and which buttons are held.
     */
    public static class MouseScrollingEvent extends InputEvent {

        private final double scrollDelta;

        public MouseScrollingEvent(double scrollDelta) {
            this.scrollDelta = scrollDelta;
        }

        public double getScrollDelta() {
            return scrollDelta;
        }

    }

    /**
     * Forge's version also carries the hand and the key mapping.
     */
    public static class InteractionKeyMappingTriggered extends InputEvent {

        private final int button;
        private boolean swingHand = true;

        public InteractionKeyMappingTriggered(int button) {
            this.button = button;
        }

        public boolean isAttack() {
            return button == GLFW.GLFW_MOUSE_BUTTON_LEFT;
        }

        public boolean isUseItem() {
            return button == GLFW.GLFW_MOUSE_BUTTON_RIGHT;
        }

        public boolean isPickBlock() {
            return button == GLFW.GLFW_MOUSE_BUTTON_MIDDLE;
        }

        public void setSwingHand(boolean value) {
            swingHand = value;
        }

        public boolean shouldSwingHand() {
            return swingHand;
        }

    }

}
