/*
 * Gives the client tests one loaded game and a console to drive it. start runs once when the class
 * initializes, run feeds command lines to that shared console and returns everything they printed,
 * and newWorld resets the handler's static state before every test. The console and the handler
 * fields are static, so all tests share them and each test relies on newWorld to undo what the
 * previous one changed.
 */
package fox.impact_frames.client;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.stub.Main;
import net.minecraft.Console;

import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mod once as the stand-in host does (entrypoint, mixins, a resource reload), then runs
 * console commands and returns what they print. Each test starts in a new world with a fresh
 * trigger whose frames play the impact sound at pitch 1.
 */
abstract class HostTest {
    static final String IMPACT = "sound impact-frames:impact volume 1.0 pitch 1.0";
    /**
     * A launch failure here surfaces as an initialization error of the test class, wrapping the
     * IllegalStateException.
     */
    static final Console CONSOLE = start();
    ImpactFrameTrigger trigger;

    private static Console start() {
        try {
            Main.launch();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Console console = new Console();
        console.client.reload();
        return console;
    }

    static String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer, and the finally block restores the real
        // stream even when a command throws.
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) {
                CONSOLE.run(line);
            }
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** Spawns an entity and returns its number. */
    static String spawn(String arguments) {
        // The greedy match keeps the digits after the last "entity " in the output; if no such
        // text appears, the whole output comes back unchanged.
        return run("spawn " + arguments).replaceAll("(?s).*entity (\\d+).*", "$1");
    }

    @BeforeEach
    void newWorld() {
        run("join");
        // These statics are not reset anywhere else, so they must be cleared before
        // getSelectedTrigger builds the trigger inside the fresh preset.
        ImpactFramesHandler.currentPreset = new Preset();
        ImpactFramesHandler.currentTrigger = null;
        ImpactFramesHandler.playing = false;
        trigger = ImpactFramesHandler.getSelectedTrigger();
        // Pitch 1 makes played frames print the "pitch 1.0" that IMPACT searches for.
        trigger.soundPitch = 1;
    }
}
