// Stand-in for Minecraft's GameRenderer: prints when the hand or the block outline is hidden or shown again.
package net.minecraft.client.renderer;

public class GameRenderer {

    private boolean renderHand = true;
    private boolean renderBlockOutline = true;

    /**
     * Unlike Minecraft, which only sets the flag, this stub prints a line when the value changes.
     */
    public void m_172775_(boolean renderHand) {
        if (this.renderHand != renderHand) {
            System.out.println("hand " + (renderHand ? "shown" : "hidden"));
        }
        this.renderHand = renderHand;
    }

    public void m_172736_(boolean renderBlockOutline) {
        if (this.renderBlockOutline != renderBlockOutline) {
            System.out.println("block outline " + (renderBlockOutline ? "shown" : "hidden"));
        }
        this.renderBlockOutline = renderBlockOutline;
    }

}
