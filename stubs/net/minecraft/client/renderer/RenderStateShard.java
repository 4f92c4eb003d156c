// Stand-in for Minecraft's RenderStateShard: a named pair of set-up and clear-up steps, with no GL state behind them.
package net.minecraft.client.renderer;

import java.util.OptionalDouble;

public class RenderStateShard {

    /**
     * Unlike Minecraft, these shards change no render state when set up or cleared.
     */
    protected static final RenderStateShard f_173095_ = new RenderStateShard("rendertype_lines_shader", () -> {}, () -> {});
    protected static final RenderStateShard f_110117_ = new RenderStateShard("view_offset_z_layering", () -> {}, () -> {});
    protected static final RenderStateShard f_110139_ = new RenderStateShard("translucent_transparency", () -> {}, () -> {});
    protected static final RenderStateShard f_110124_ = new RenderStateShard("item_entity_target", () -> {}, () -> {});
    protected static final RenderStateShard f_110114_ = new RenderStateShard("color_depth_write", () -> {}, () -> {});
    protected static final RenderStateShard f_110110_ = new RenderStateShard("no_cull", () -> {}, () -> {});

    private final Runnable setupState;
    private final Runnable clearState;

    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.setupState = setupState;
        this.clearState = clearState;
    }

    public void m_110185_() {
        setupState.run();
    }

    public void m_110188_() {
        clearState.run();
    }

    public static class LineStateShard extends RenderStateShard {

        /**
         * The width is ignored, unlike Minecraft, where this shard sets the line width when set
         * up.
         */
        public LineStateShard(OptionalDouble width) {
            super("line_width", () -> {}, () -> {});
        }

    }

}
