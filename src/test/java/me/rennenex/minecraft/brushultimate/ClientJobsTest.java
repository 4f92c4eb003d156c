/*
 * Drives the client side of the brush through whole game sessions: each test hands Game.play a
 * script of input lines, then checks what was printed after a given input index, counting from 0.
 * The indices follow the script, so inserting a step shifts every check after it. The tests cover
 * the view toggled with R, the mode key F7, the type key F8, where the outline lands for each mode
 * and look, and the wheel, pick, attack and use inputs acting on the brush.
 */
package me.rennenex.minecraft.brushultimate;

import static me.rennenex.minecraft.brushultimate.Game.outline;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The brush view, its keys, targeting, outline, scroll, pick, clear and fill, played in the game.
 */
class ClientJobsTest {

    /**
     * 24 vertices are the 12 edges of a box, two each; the six captured bounds are relative to the
     * camera, so the test adds the eye position back to get block coordinates.
     */
    private static final Pattern OUTLINE = Pattern.compile("drew 24 vertices as LINES x (\\S+)\\.\\.(\\S+) y (\\S+)\\.\\.(\\S+) z (\\S+)\\.\\.(\\S+) ");

    @Test
    void theBrushViewHidesTheHandOutlineAndHotbarInCreativeOnly() {
        // Index 2 turns the view on, 3 turns it off and 4 turns it on again; switching to survival
        // at 5 must bring hand, outline and hotbar back and stop the outline drawing, and after
        // that the wheel and the left button reach the game untouched.
        Game game = Game.play("setblock 0 63 0 stone", "look 0 90", "key R", "key R", "key R", "gamemode survival", "scroll 1", "attack");
        game.expect(2, "actionbar: BrushUltimate was enabled");
        for (String part : new String[] { "hand", "block outline", "hotbar" }) {
            game.expect(2, part + " hidden");
            game.expect(3, part + " shown");
            game.expect(5, part + " shown");
        }
        game.expect(3, "actionbar: BrushUltimate was disabled");
        assertFalse(game.printed(3, "drew"));
        assertFalse(game.printed(5, "drew"));
        game.expect(6, "game: scroll 1");
        game.expect(7, "game: attack");
    }

    @Test
    void theBrushViewEndsAtTheTitleScreenAndNeedsOperatorRightsOnAServer() {
        // In single player, leaving for the title screen at 2 must restore the hand without a
        // crash, and the outline still draws at 3 and at 4, where op 0 is given. On a server it
        // draws only once op 4 is granted at 7.
        Game game = Game.play("setblock 0 63 0 stone", "key R", "relog", "look 0 90", "op 0", "relog server", "look 0 90", "op 4");
        game.expect(2, "title screen");
        game.expect(2, "hand shown");
        assertFalse(game.printed(2, "crash"));
        game.expect(3, "drew");
        game.expect(4, "drew");
        assertFalse(game.printed(6, "drew"));
        game.expect(7, "drew");
    }

    @Test
    void theModeKeyCyclesBackToNormal() {
        // Three presses from the default Normal step through Normal Extended and Extended, then
        // back to Normal.
        Game game = Game.play("key F7", "key F7", "key F7");
        game.expect(0, "actionbar: You updated Brush mode to Normal Extended");
        game.expect(1, "actionbar: You updated Brush mode to Extended");
        game.expect(2, "actionbar: You updated Brush mode to Normal");
    }

    @Test
    void theTypeKeyCyclesTheOnlyType() {
        // With only one type to cycle through, every press announces Replace again.
        Game game = Game.play("key F8", "key F8");
        game.expect(0, "actionbar: You updated Brush type to Replace");
        game.expect(1, "actionbar: You updated Brush type to Replace");
    }

    @Test
    void theOutlineEnclosesTheBlocksAFillSetsOnEveryFace() {
        // Width 3, height 2 and depth 4 make every box 24 blocks. The dirt blocks give the seven
        // looks something to hit on every side, and the one at x 20 is for the last look after the
        // tp. The pick at index 12 selects the dirt below, so every fill writes dirt.
        List<String> lines = new ArrayList<>(List.of("/bu property set width 3", "/bu property set height 2", "/bu property set depth 4", "setblock 0 63 0 dirt",
            "setblock 0 67 0 dirt", "setblock 0 65 3 dirt", "setblock 0 65 -3 dirt", "setblock -3 65 0 dirt", "setblock 3 65 0 dirt", "setblock 20 63 0 dirt", "look 0 90",
            "key R", "pick"));
        String[] looks = { "look 0 90", "look 0 -90", "look 0 0", "look 180 0", "look 90 0", "look -90 0", "look 90 90" };
        for (String look : looks) {
            if (look.equals("look 90 90")) {
                lines.add("tp 20.5 64 0.5");
            }
            lines.add(look);
            lines.add("use");
        }
        lines.add("blocks");
        Game game = Game.play(lines.toArray(String[]::new));
        Set<String> expected = new HashSet<>();
        // Copied so that moving x for the last look leaves the shared Game.EYES intact.
        double[] eyes = Game.EYES.clone();
        // Each look sits two indices after the previous one, starting at 13 (look, then use).
        for (int index = 0, input = 13; index < looks.length; index++, input += 2) {
            if (index == looks.length - 1) {
                // The tp to 20.5 64 0.5 leaves the eyes at y 65.62 and z 0.5, so only x changes.
                eyes[0] = 20.5;
                // The tp line takes an index of its own, so this look is at 26, not 25.
                input++;
            }
            String drawn = game.after(input).stream().filter(line -> line.startsWith("drew")).findFirst().orElseThrow();
            // The default colour is white and fully opaque.
            assertTrue(drawn.endsWith("colour 1.00 1.00 1.00 alpha 1.00"), drawn);
            Matcher bounds = OUTLINE.matcher(drawn);
            assertTrue(bounds.find(), drawn);
            int[] min = new int[3];
            int[] max = new int[3];
            for (int axis = 0; axis < 3; axis++) {
                // Rounding absorbs the two-decimal printing: a printed x of -0.50 plus the eye's
                // 0.5 gives block edge 0.
                min[axis] = (int) Math.round(Double.parseDouble(bounds.group(2 * axis + 1)) + eyes[axis]);
                max[axis] = (int) Math.round(Double.parseDouble(bounds.group(2 * axis + 2)) + eyes[axis]);
            }
            // 3 × 2 × 4 = 24 on whichever axes the face turns the box onto.
            assertEquals(24, (max[0] - min[0]) * (max[1] - min[1]) * (max[2] - min[2]), drawn);
            // Bounds are block edges, so each axis runs from min inclusive to max exclusive.
            for (int x = min[0]; x < max[0]; x++) {
                for (int y = min[1]; y < max[1]; y++) {
                    for (int z = min[2]; z < max[2]; z++) {
                        expected.add("block " + x + " " + y + " " + z + " Block{minecraft:dirt}");
                    }
                }
            }
        }
        // The game's block list after the final 'blocks' line; a set ignores its order.
        Set<String> filled = new HashSet<>(game.after(lines.size() - 1).stream().filter(line -> line.startsWith("block ")).toList());
        // 168 distinct cells means the seven boxes don't overlap.
        assertEquals(7 * 24, expected.size());
        // The failure message lists the blocks that were filled outside every outline.
        assertTrue(filled.equals(expected), "filled, not outlined: " + filled.stream().filter(block -> !expected.contains(block)).toList());
    }


    @Test
    void eachModeTakesItsTargetAndFace() {
        // Index 2 turns the view on in Normal with depth 2 and distance 10, looking along +Z; 4
        // switches to Normal Extended and 9 to Extended. The setblock lines move a stone in and
        // out of reach straight ahead.
        Game game = Game.play("/bu property set depth 2", "/bu data distance 10", "key R", "setblock 0 65 3 stone", "key F7", "setblock 0 65 3 air",
            "setblock 0 65 8 stone", "setblock 0 65 8 air", "look 0 42", "key F7", "look 0 0", "setblock 0 65 3 stone", "look 0 41", "look 0 39", "look 0 -41", "look 90 0");
        // In Normal, with nothing under the crosshair, no outline is drawn.
        assertFalse(game.printed(2, "drew"));
        // Normal, then Normal Extended: the block under the crosshair
        game.expect(3, outline(0, 1, 65, 66, 3, 5));
        // Depth 2 grows the box away from the hit face, so the stone at z 3 gives z 3..5.
        game.expect(4, outline(0, 1, 65, 66, 3, 5));
        // beyond reach: the first block along the distance, else the point at the distance
        game.expect(6, outline(0, 1, 65, 66, 8, 10));
        // With the stone removed, the box starts at the point 10 blocks ahead, z 10..12.
        game.expect(7, outline(0, 1, 65, 66, 10, 12));
        game.expect(8, outline(0, 1, 57, 59, 7, 8));
        // Extended: the point at the distance, whatever the crosshair meets; the face from the pitch or the facing
        game.expect(11, outline(0, 1, 65, 66, 10, 12));
        game.expect(12, outline(0, 1, 58, 60, 8, 9));
        // Between pitch 41 and 39 the depth moves from the vertical axis (y 58..60) to the look's
        // axis (z 8..10).
        game.expect(13, outline(0, 1, 59, 60, 8, 10));
        // Looking up 41 degrees grows the box upward, y 72..74.
        game.expect(14, outline(0, 1, 72, 74, 8, 9));
        // Yaw 90 looks toward -X, so depth 2 runs x -11..-9 at distance 10.
        game.expect(15, outline(-11, -9, 65, 66, 0, 1));
    }

    @Test
    void theWheelSetsTheAirDistanceWithinItsLimitsWhileTheViewIsOn() {
        Game game = Game.play("key R", "scroll 1", "scroll 100", "scroll 1", "scroll -100", "key R", "scroll 1");
        // The stored 2 reaches the client raised to its floor of 3, so one notch up gives 4.
        game.expect(1, "actionbar: Your air distance was successfully set to '4'.");
        // Clamped to 50, however large the step.
        game.expect(2, "actionbar: Your air distance was successfully set to '50'.");
        // Already at the top, a further notch prints nothing at all.
        assertTrue(game.after(3).isEmpty());
        // Clamped to the floor of 3.
        game.expect(4, "actionbar: Your air distance was successfully set to '3'.");
        game.expect(6, "game: scroll 1");
    }

    @Test
    void theMiddleButtonPicksTheLookedAtBlockButNotAir() {
        // Picking the same dirt again at 4 announces nothing. In Extended at 8 the target is the
        // empty point ahead, so no block is announced and the dirt stays selected; the use at 9
        // then writes it at 0 65 3, the floor distance 3 ahead.
        Game game = Game.play("setblock 0 63 0 dirt", "look 0 90", "key R", "pick", "pick", "key F7", "key F7", "look 0 0", "pick", "use", "blocks");
        game.expect(3, "actionbar: Selected block: Block{minecraft:dirt}");
        assertFalse(game.printed(4, "actionbar"));
        assertFalse(game.printed(8, "actionbar"));
        game.expect(10, "block 0 65 3 Block{minecraft:dirt}");
    }

    @Test
    void theLeftButtonClearsThePickSoAFillSetsAir() {
        // Attack at 4 clears the pick and a second attack announces nothing; the use at 6 then
        // fills the looked-at dirt with air, so the world holds no blocks.
        Game game = Game.play("setblock 0 63 0 dirt", "look 0 90", "key R", "pick", "attack", "attack", "use", "blocks");
        game.expect(4, "actionbar: Cleared selected block");
        assertFalse(game.printed(5, "actionbar"));
        game.expect(7, "blocks: 0");
    }

    @Test
    void theRightButtonFillsTheBoxForOperatorsOnly() {
        Game game = Game.play("/bu property set width 3", "/bu property set height 3", "/bu property set depth 3", "setblock 0 63 0 stone", "setblock 0 65 3 dirt",
            "key R", "pick", "look 0 90", "use", "blocks", "op 0", "attack", "use", "blocks");
        game.expect(6, "actionbar: Selected block: Block{minecraft:dirt}");
        // The 3×3×3 box spans x and z -1..1 around the stone and runs down from its top face, y
        // 61..63, replacing the stone: 27 dirt, plus the dirt at 0 65 3, makes 28.
        assertEquals(27, game.after(9).stream().filter(line -> line.matches("block -?[01] 6[123] -?[01] Block\\{minecraft:dirt\\}")).count());
        game.expect(9, "blocks: 28");
        game.expect(13, "blocks: 28");
        // Without operator rights, the attack at 11 and the use at 12 must leave every block as it
        // was.
        assertEquals(game.after(9).stream().filter(line -> line.startsWith("block")).toList(), game.after(13).stream().filter(line -> line.startsWith("block")).toList());
    }

}
