/*
 * Tests one by one the rules that decide whether an attack plays a frame: the delay after a frame,
 * the enabled switches, entity kinds, minimum health, chance and its decay, hit kinds, blocked
 * hits, bed blasts, and the timing of the current frame. It also checks how presets and triggers
 * are clamped and the special steps of the screens' scale functions. Most tests change fields of
 * the fresh trigger from HostTest, then attack a spawned zombie through hit and look for IMPACT in
 * the output.
 */
package fox.impact_frames.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The rules that decide whether a hit plays a frame, and the helpers the screens rest on. */
class RulesTest extends HostTest {
    /**
     * Holds the number of the current target; tests respawn it when they need a new entity.
     */
    String zombie;

    /** Attacks the zombie with a sword after the last frame's delay has passed; true when a frame plays. */
    boolean hit(String kind) {
        // The 100 ticks come first so the delay after any earlier frame has passed. An empty kind
        // still leaves a trailing space on the command.
        return run("tick 100", "hold minecraft:iron_sword", "attack " + zombie + " " + kind).contains(IMPACT);
    }

    @Test
    void delayBlocksASecondFrameUntilItPasses() {
        trigger.acceptFullHit = true;
        zombie = spawn("minecraft:zombie");
        assertTrue(hit(""));
        // Counting ticks from the first frame, attacks at 5 and 80 ticks play nothing and one at
        // 85 plays, so a fresh trigger's delay ends between 80 and 85 ticks.
        assertFalse(run("tick 5", "attack " + zombie).contains(IMPACT));
        assertFalse(run("tick 75", "attack " + zombie).contains(IMPACT));
        assertTrue(run("tick 5", "attack " + zombie).contains(IMPACT));
    }

    @Test
    void disabledTriggerOrGlobalSwitchPlaysNothing() {
        trigger.acceptFullHit = true;
        zombie = spawn("minecraft:zombie");
        trigger.enabled = false;
        assertFalse(hit(""));
        trigger.enabled = true;
        ImpactFramesHandler.globalEnabled = false;
        try {
            // The finally block matters because globalEnabled is static and newWorld does not
            // reset it, so a failure here would disable frames in later tests.
            assertFalse(hit(""));
        } finally {
            ImpactFramesHandler.globalEnabled = true;
        }
        assertTrue(hit(""));
    }

    @Test
    void entityKindsFilterTargets() {
        trigger.acceptFullHit = true;
        trigger.acceptAllEntities = false;
        trigger.acceptHumanoidMobs = false;
        zombie = spawn("minecraft:villager");
        // With both all entities and humanoid mobs turned off, a villager is rejected.
        assertFalse(hit(""));
        zombie = spawn("minecraft:zombie");
        // A zombie still passes, so zombies fall under a kind that is still on.
        assertTrue(hit(""));
    }

    @Test
    void targetsBelowTheMinimumHealthOrDeadAreSkipped() {
        trigger.acceptFullHit = true;
        trigger.minimumHealthPercent = 50;
        zombie = spawn("minecraft:zombie 9 20");
        // At a 50 percent minimum, a zombie at 9 of 20 health (45 percent) is skipped.
        assertFalse(hit(""));
        zombie = spawn("minecraft:zombie 10 20");
        // One at 10 of 20 (exactly 50 percent) plays, so the bound is inclusive.
        assertTrue(hit(""));
        trigger.minimumHealthPercent = 0;
        zombie = spawn("minecraft:zombie 0 20");
        // At 0 of 20 the target is skipped even with a minimum of 0.
        assertFalse(hit(""));
    }

    @Test
    void chanceDecaysWithEachFrameAndRecoversAfterItsDelay() {
        trigger.acceptFullHit = true;
        trigger.chanceDecay = 100;
        trigger.chanceRecoverDelay = 10;
        zombie = spawn("minecraft:zombie");
        assertTrue(hit(""));
        // A decay of 100 leaves no chance after one frame, so the next hit plays nothing even
        // after its delay.
        assertFalse(hit(""));
        // After 210 more ticks with a recover delay of 10, the chance has come back enough for a
        // hit to play.
        assertTrue(run("tick 210", "attack " + zombie).contains(IMPACT));
        trigger.chance = 0;
        // With the base chance at 0, no frame plays however long the wait.
        assertFalse(run("tick 300", "attack " + zombie).contains(IMPACT));
    }

    @Test
    void critsNeedAFallAndFullHitsFullStrength() {
        zombie = spawn("minecraft:zombie");
        trigger.acceptCritHit = true;
        assertTrue(hit("crit"));
        // A sprint hit is not a crit, so it fails while only crits are accepted.
        assertFalse(hit("sprint"));
        trigger.acceptCritHit = false;
        trigger.acceptFullHit = true;
        // With full hits accepted instead, the sprint hit passes and a weak hit does not.
        assertTrue(hit("sprint"));
        assertFalse(hit("weak"));
    }

    @Test
    void maceSmashAndShieldBreakPassTheHitAndItemFilters() {
        zombie = spawn("minecraft:zombie");
        // A plain mace hit plays nothing under the fresh trigger, but a smash does.
        assertFalse(run("hold minecraft:mace", "attack " + zombie).contains(IMPACT));
        assertTrue(run("attack " + zombie + " smash").contains(IMPACT));
        // After the delay, a weak stick hit on a zombie shielding toward the player still plays,
        // as the shield break the test name names.
        assertTrue(run("tick 100", "hold minecraft:stick 5", "shield " + zombie + " toward", "attack " + zombie + " weak").contains(IMPACT));
    }

    @Test
    void aBlockedHitIsNeitherFullNorCrit() {
        trigger.acceptFullHit = true;
        trigger.acceptCritHit = true;
        zombie = spawn("minecraft:zombie");
        run("shield " + zombie + " toward");
        // A shield facing the player turns even a crit into a hit that is neither full nor crit.
        assertFalse(hit("crit"));
        run("shield " + zombie + " away");
        // Once the shield faces away, the same crit plays.
        assertTrue(hit("crit"));
    }

    @Test
    void bedBlastCountsOnlyNearTheClickedBedAndSoonAfterTheClick() {
        zombie = spawn("minecraft:zombie");
        // The blast at 3.5 0.5 4.5 is three blocks along x from the centre of the bed used at 0 0
        // 4, and counts for nothing.
        assertFalse(run("use minecraft:red_bed 0 0 4", "damage " + zombie + " minecraft:bad_respawn_point at 3.5 0.5 4.5").contains(IMPACT));
        // Forty-one ticks after that click, even a blast at the bed's centre counts for nothing.
        assertFalse(run("tick 41", "damage " + zombie + " minecraft:bad_respawn_point at 0.5 0.5 4.5").contains(IMPACT));
        // A fresh use of a respawn anchor at the same spot makes the blast count.
        assertTrue(run("use minecraft:respawn_anchor 0 0 4", "damage " + zombie + " minecraft:bad_respawn_point at 0.5 0.5 4.5").contains(IMPACT));
    }

    @Test
    void currentFrameCountsSlicesOfTheFrameLength() {
        trigger.length = 500;
        trigger.frameCount = 5;
        zombie = spawn("minecraft:zombie");
        run("hold minecraft:mace", "attack " + zombie + " smash");
        // Five frames over 500 ms give 100 ms a frame.
        assertEquals(0, ImpactFramesHandler.getCurrentFrame());
        run("tick 3");
        // Three ticks, at 50 ms each, give 150 ms, which falls in frame 1.
        assertEquals(1, ImpactFramesHandler.getCurrentFrame());
        run("tick 10");
        // Thirteen ticks give 650 ms, past the whole length, and the frame stays at the last
        // index, 4.
        assertEquals(4, ImpactFramesHandler.getCurrentFrame());
    }

    @Test
    void presetsAndTriggersAreClampedToWhatExists() {
        Preset first = new Preset();
        Preset second = new Preset();
        // presets is static and newWorld does not reset it, so this list remains for later tests.
        ImpactFramesHandler.presets = new java.util.ArrayList<>(List.of(first, second));
        ImpactFramesHandler.loadPreset(-3);
        // loadPreset clamps its index: -3 gives the first preset and 9 the last.
        assertSame(first, ImpactFramesHandler.currentPreset);
        ImpactFramesHandler.loadPreset(9);
        assertSame(second, ImpactFramesHandler.currentPreset);
        ImpactFramesHandler.selectedTrigger = 7;
        ImpactFrameTrigger added = ImpactFramesHandler.getSelectedTrigger();
        assertEquals(List.of(added), second.triggers);
        // A selected index of 7 in an empty preset falls back to 0 once getSelectedTrigger adds
        // the only trigger.
        assertEquals(0, ImpactFramesHandler.selectedTrigger);
    }

    @Test
    void scalesHaveTheirSpecialSteps() {
        // scaleDelay rises by 0.25 a step for the first four steps and reaches 128 at step 18.
        assertEquals(List.of(0.0, 0.25, 0.5, 0.75, 1.0, 128.0), List.of(FrameOptionScreen.scaleDelay(0), FrameOptionScreen.scaleDelay(1), FrameOptionScreen.scaleDelay(2), FrameOptionScreen.scaleDelay(3), FrameOptionScreen.scaleDelay(4), FrameOptionScreen.scaleDelay(18)));
        // scaleLength gives 5 ms a step below 200, so 20 gives 100 and 199 gives 995, then jumps
        // to 5000 at 200.
        assertEquals(List.of(100, 995, 5000), List.of(FrameOptionScreen.scaleLength(20), FrameOptionScreen.scaleLength(199), FrameOptionScreen.scaleLength(200)));
        // scalePitch gives 0 at step 4, 0.5 at 5 and 1.0 at 10.
        assertEquals(List.of(0.0, 0.5, 1.0), List.of(FrameOptionScreen.scalePitch(4), FrameOptionScreen.scalePitch(5), FrameOptionScreen.scalePitch(10)));
    }
}
