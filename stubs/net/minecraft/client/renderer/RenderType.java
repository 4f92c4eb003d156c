// Stand-in for Minecraft's RenderType: a vertex format and mode with the shards set up around a draw.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

public class RenderType extends RenderStateShard {

    private final VertexFormat format;
    private final VertexFormat.Mode mode;

    private RenderType(String name, VertexFormat format, VertexFormat.Mode mode, CompositeState state) {
        super(name, () -> state.shards.forEach(RenderStateShard::m_110185_), () -> state.shards.forEach(RenderStateShard::m_110188_));
        this.format = format;
        this.mode = mode;
    }

    /**
     * Buffer size, crumbling and sort-on-upload are ignored here, unlike Minecraft, which keeps
     * them for drawing.
     */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload,
        CompositeState state) {
        return new RenderType(name, format, mode, state);
    }

    public VertexFormat.Mode m_173186_() {
        return mode;
    }

    public VertexFormat m_110508_() {
        return format;
    }

    public static final class CompositeState {

        private final List<RenderStateShard> shards;

        private CompositeState(List<RenderStateShard> shards) {
            this.shards = shards;
        }

        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public static final class CompositeStateBuilder {

            private final List<RenderStateShard> shards = new ArrayList<>();

            /**
             * Shards are appended in call order and repeats are kept, unlike Minecraft, where each
             * builder setter fills its own slot and a later call replaces the earlier one.
             */
            private CompositeStateBuilder add(RenderStateShard shard) {
                shards.add(shard);
                return this;
            }

            public CompositeStateBuilder m_173292_(RenderStateShard shader) {
                return add(shader);
            }

            public CompositeStateBuilder m_110673_(RenderStateShard line) {
                return add(line);
            }

            public CompositeStateBuilder m_110669_(RenderStateShard layering) {
                return add(layering);
            }

            public CompositeStateBuilder m_110685_(RenderStateShard transparency) {
                return add(transparency);
            }

            public CompositeStateBuilder m_110675_(RenderStateShard output) {
                return add(output);
            }

            public CompositeStateBuilder m_110687_(RenderStateShard writeMask) {
                return add(writeMask);
            }

            public CompositeStateBuilder m_110661_(RenderStateShard cull) {
                return add(cull);
            }

            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(List.copyOf(shards));
            }

        }

    }

}
