/*
 * Launches the game's main class in a child JVM, using this JVM's java binary and class path,
 * writes the whole script to its stdin at once and closes it, then reads stdout until it closes.
 * The output is split into replies: each line starting with "> " opens the next reply, so reply i
 * holds what was printed for input line i. Tests read replies by index through after, printed and
 * expect, and outline formats expected bounds the way the frame prints them.
 */
package me.rennenex.minecraft.brushultimate;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Plays the stand-in game in a JVM of its own, as the README starts it, and keeps what it printed
 * after each input line.
 */
final class Game {

    /**
     * Where the camera (the player's eyes) stands until a test moves it.
     */
    static final double[] EYES = { 0.5, 65.62, 0.5 };

    /**
     * One list per input line, in order.
     */
    private final List<List<String>> replies = new ArrayList<>();

    private Game(String output) {
        for (String line : output.split("\\R")) {
            if (line.startsWith("> ")) {
                replies.add(new ArrayList<>());
            } else if (!replies.isEmpty()) {
                replies.get(replies.size() - 1).add(line);
            }
        }
    }

    static Game play(String... lines) {
        try {
            // Stderr goes straight to the test's console; only stdout is parsed.
            Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main").redirectError(ProcessBuilder.Redirect.INHERIT).start();
            // Lines are joined with a trailing newline, so the last line is complete.
            process.getOutputStream().write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
            // Closing stdin ends the script, so the game can finish once it has read every line.
            process.getOutputStream().close();
            // Blocks until the game closes its output, normally when it exits; the timed wait
            // below only bounds the shutdown that remains after that.
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(process.waitFor(30, TimeUnit.SECONDS), "the game did not end");
            return new Game(output);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            // Rethrown unchecked, so play needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * What the game printed after the input line with this index, the frame it rendered included.
     */
    List<String> after(int input) {
        // An index past the last reply throws IndexOutOfBoundsException, for example when the game
        // stopped early.
        return replies.get(input);
    }

    boolean printed(int input, String text) {
        // A substring match on any line, so "drew" matches every outline line.
        return after(input).stream().anyMatch(line -> line.contains(text));
    }

    void expect(int input, String text) {
        assertTrue(printed(input, text), () -> "after input " + input + " expected '" + text + "' in " + after(input));
    }

    /**
     * The outline line for world bounds, as the frame prints them relative to the camera at EYES.
     */
    static String outline(double minX, double maxX, double minY, double maxY, double minZ, double maxZ) {
        // Example: outline(0, 1, 65, 66, 3, 5) gives "x -0.50..0.50 y -0.62..0.38 z 2.50..4.50";
        // Locale.ROOT keeps the decimal point so the text matches the printed frame.
        return String.format(Locale.ROOT, "x %.2f..%.2f y %.2f..%.2f z %.2f..%.2f", minX - EYES[0], maxX - EYES[0], minY - EYES[1], maxY - EYES[1], minZ - EYES[2],
            maxZ - EYES[2]);
    }

}
