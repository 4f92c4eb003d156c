// Stand-in for Forge's TickEvent: only what the mod and the stand-in game use.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {

    public final Phase phase;

    protected TickEvent(Phase phase) {
        this.phase = phase;
    }

    public enum Phase {
        START, END
    }

    public static class RenderTickEvent extends TickEvent {

        public RenderTickEvent(Phase phase) {
            super(phase);
        }

    }

}
