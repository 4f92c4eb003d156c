/*
 * Checks only that the command answers with the default distance 2 and that R turns the brush view
 * on.
 */
package me.rennenex.minecraft.brushultimate;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void theGameLoadsTheModWithItsCommandAndKeys() {
        Game game = Game.play("/bu data distance", "key R");
        game.expect(0, "actionbar: Your air distance is currently set to '2'.");
        game.expect(1, "actionbar: BrushUltimate was enabled");
    }

}
