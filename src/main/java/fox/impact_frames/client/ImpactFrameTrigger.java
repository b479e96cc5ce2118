package fox.impact_frames.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Represents an impact frame trigger with various configuration options.
 * Each trigger can have customizable frame effects, sound settings, and trigger conditions.
 */
@Environment(value = EnvType.CLIENT)
public class ImpactFrameTrigger {
    
    public String name = "Untitled";
    /**
     * Timestamp tracking when this trigger was last hit
     */
    public float lastHitTimestamp = 0f;
    
    /**
     * Number of frames to display for this trigger
     */
    public int frameCount = 2;
    
    /**
     * How long to display the frames
     */
    public float length = 100F;
    
    /**
     * Delay between triggers
     */
    public double delay = FrameOptionScreen.scaleDelay(8);
    /**
     * Same step scale as the screen, where step 9 gives 6.0. The delay above uses step 8, which
     * gives 4.0.
     */
    public double chanceRecoverDelay = FrameOptionScreen.scaleDelay(9);
    /**
     * Whether this trigger is enabled
     */
    public Boolean enabled = true;
    
    /**
     * Whether cinematic mode is enabled for this trigger
     */
    public Boolean cinematic = false;
    
    public Boolean noFreeze = false;
    
    /**
     * Sound pitch for this trigger
     */
    public double soundPitch = 0;
    
    /**
     * Chance (0-100) that this trigger will activate 
     */
    public int chance = 100;
    public int chanceDecay = 0;     // How much chance to lose on trigger (%)
    /**
     * Initialized from chance, so it starts at 100 only because chance is declared above.
     * Declaring it before chance would start it at 0.
     */
    public int currentChance = chance;
    
    // Hit types that can trigger this frame
    public  Boolean acceptAllHit = false;
    public  Boolean acceptFullHit = false;
    public  Boolean acceptCritHit = false;
    public  Boolean acceptShieldBreak = true;
    public  Boolean acceptSpear = true;
    public  Boolean acceptMace = true;
    public  Boolean acceptKill = true;
    public  Boolean acceptTotemPop = true;
    public  Boolean acceptCombatExplosives = true;
    public  Boolean acceptIntentionalGameDesign = true;
    public  Boolean acceptArrows = true;
    
    public  int minimumHealthPercent = 0;
    public  int minimumDamage = 0;
    
    // Weapon types that can trigger this frame
    public  Boolean acceptAllItems = false;
    public  Boolean acceptNormalWeapons = true;
    public  Boolean acceptSpecialWeapons = true;
    public  Boolean acceptTools = false;
    
    // Entities that can trigger this frame
    public  Boolean acceptNeutralMobs = false;
    public  Boolean acceptAllEntities = true;
    public  Boolean acceptHumanoidMobs = true;
    public  Boolean acceptHostileMobs = true;
    public  Boolean acceptPlayers = false;
    
    /**
     * List of frame options for this impact frame trigger
     */
    public  List<FrameOptions> frameOptions = Util.populateList(FrameOptions::new, 5);
    
    /**
     * Ensures the frame options list matches the current FRAME_COUNT.
     */
    public void refreshFrames() {
        // Grows or trims the end of the list to match FRAME_COUNT. Trimming discards the settings
        // of the removed frames.
        while (ImpactFramesClient.FRAME_COUNT > this.frameOptions.size()) {
            this.frameOptions.add(new FrameOptions());
        }
        while (ImpactFramesClient.FRAME_COUNT < this.frameOptions.size()) {
            this.frameOptions.removeLast();
        }
    }
    
    /**
     * Configuration options for individual frame effects.
     * Each frame in a trigger can have its own appearance settings.
     */
    @Environment(value = EnvType.CLIENT)
    public static class FrameOptions {
        
        /**
         * Whether to stretch the texture
         */
        public  Boolean stretchTexture = false;
        
        /**
         * Foreground color tint (RGB, 0.0-1.0)
         */
        public  float[] foregroundColor = new float[]{1.0f, 1.0f, 1.0f};
        
        /**
         * Background color tint (RGB, 0.0-1.0)
         */
        public  float[] backgroundColor = new float[]{0.0f, 0.0f, 0.0f};
    }
}
