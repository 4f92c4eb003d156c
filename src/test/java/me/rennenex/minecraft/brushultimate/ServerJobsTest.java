/*
 * Runs scripted sessions against the brush command and the stored brush, checking the action bar,
 * error and suggestion lines printed after each input index. It covers values kept across a relog,
 * a death and a return from the End, what the client receives at join, shape choice by id under
 * each command alias, reading and writing properties within their bounds, hex colour input and the
 * air distance command.
 */
package me.rennenex.minecraft.brushultimate;

import static me.rennenex.minecraft.brushultimate.Game.outline;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.text.DecimalFormat;

import org.junit.jupiter.api.Test;

/**
 * The brush command, the player's brush store and the login sync, played in the game.
 */
class ServerJobsTest {

    @Test
    void theBrushOutlivesARelogADeathAndAReturnFromTheEnd() {
        Game game = Game.play("/bu property set width 3", "/bu data color #00ff0080", "/bu data distance 10", "relog", "/bu property get width", "/bu data color",
            "/bu data distance", "die", "/bu property get width", "/bu data color", "/bu data distance", "return", "/bu property get width", "/bu data color",
            "/bu data distance");
        // The relog is at 3, the death at 7 and the return at 11, so each group of three reads
        // starts at 4, 8 and 12.
        for (int first : new int[] { 4, 8, 12 }) {
            game.expect(first, "The property 'width' is currently set to '3'.");
            // Hex 80 is alpha 128, shown as 0.50; DecimalFormat uses the JVM's default locale, so
            // the expected text uses the same decimal separator as the game's message.
            game.expect(first + 1, "Your color is currently set to '#00ff00' with a transparency value of " + new DecimalFormat("0.00").format(0.5f) + ".");
            game.expect(first + 2, "Your air distance is currently set to '10'.");
        }
    }

    @Test
    void joiningSendsTheShapeColourAndDistanceToTheClient() {
        Game game = Game.play("setblock 0 63 0 stone", "look 0 90", "key R", "key F7", "key F7", "look 0 0");
        // The default white, opaque colour and the 1×1×1 box reach the client without any command.
        game.expect(2, outline(0, 1, 63, 64, 0, 1) + " colour 1.00 1.00 1.00 alpha 1.00");
        // the stored distance 2 reaches the client limited to 3
        game.expect(5, outline(0, 1, 65, 66, 3, 4));
    }

    @Test
    void aShapeIsChosenByIdUnderEachAliasForOperatorsOnly() {
        Game game = Game.play("/brushultimate shape box_shape", "/brushultima shape BOX_SHAPE", "/bultima shape box_shape", "/bu shape Sphere", "suggest /bu shape ",
            "op 0", "/bu shape box_shape", "suggest /bu");
        // All three aliases, and the upper-case id, reach the same check, which refuses to select
        // the current shape again.
        for (int alias = 0; alias < 3; alias++) {
            game.expect(alias, "error: You already got the shape 'box_shape' selected!");
        }
        // The name is lowercased before the lookup and echoed that way.
        game.expect(3, "error: Invalid Shape 'sphere'!");
        game.expect(4, "suggestions: box_shape");
        // At op level 0, /bu is neither runnable nor suggested.
        game.expect(6, "error: Unknown command");
        game.expect(7, "suggestions: ");
        assertFalse(game.printed(7, "bu"));
    }

    @Test
    void aPropertyIsReadByName() {
        Game game = Game.play("/bu property get width", "suggest /bu property get ", "/bu property get colour");
        // Width defaults to 1.
        game.expect(0, "actionbar: The property 'width' is currently set to '1'.");
        // Names are suggested in the shape's order: width, height, depth.
        game.expect(1, "suggestions: width height depth");
        game.expect(2, "error: Unknown property 'colour' for Shape 'box_shape'!");
    }

    @Test
    void aPropertyIsSetWithinItsBoundsAndTheOutlineFollows() {
        Game game = Game.play("setblock 0 63 0 stone", "look 0 90", "key R", "/bu property set depth 4", "/bu property set depth abc", "/bu property set depth 40");
        game.expect(3, "actionbar: The property 'depth' was successfully set to '4'.");
        // Depth 4 grows the looked-at block's box down from its top face, from y 64 to 60.
        game.expect(3, outline(0, 1, 60, 64, 0, 1));
        game.expect(4, "error: Please provide a valid number");
        // The bounds are 1 and 32, as BoxShapeTest pins.
        game.expect(5, "error: Number needs to be in range of 1 and 32");
    }

    @Test
    void theColourKeepsItsTransparencyUpToTheOutline() {
        Game game = Game.play("/bu data color", "setblock 0 63 0 stone", "look 0 90", "key R", "/bu data color #ff000080", "/bu data color ff000080", "/bu data color #12x",
            "/bu data color #1");
        game.expect(0, "actionbar: Your color is currently set to '#ffffff' with a transparency value of " + new DecimalFormat("0.00").format(1f) + ".");
        game.expect(4, "actionbar: You updated your color to '#ff0000' with a transparency value of " + new DecimalFormat("0.00").format(0.5f) + ".");
        // The alpha reaches the outline: hex 80 renders as 0.50.
        game.expect(4, "colour 1.00 0.00 0.00 alpha 0.50");
        // The "#" is optional: the same value without it counts as unchanged.
        game.expect(5, "actionbar: Your color is already set to '#ff0000'");
        game.expect(6, "error: Non hex character");
        game.expect(7, "error: Hex color code has to be at least 3 and maximal 8 characters long");
    }

    @Test
    void theAirDistanceIsSetByCommandWithinItsRange() {
        Game game = Game.play("/bu data distance 10", "key R", "key F7", "key F7", "look 0 0", "/bu data distance 10", "/bu data distance 30", "/bu data distance");
        game.expect(0, "actionbar: Your air distance was successfully set to '10'.");
        // In Extended at distance 10, the default 1-deep box lands at z 10..11.
        game.expect(4, outline(0, 1, 65, 66, 10, 11));
        game.expect(5, "actionbar: Your air distance is already set to '10'.");
        // The command caps the distance at 25, while the wheel goes up to 50.
        game.expect(6, "error: Integer must not be more than 25, found 30");
        game.expect(7, "actionbar: Your air distance is currently set to '10'.");
    }

}
