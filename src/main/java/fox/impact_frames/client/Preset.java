/*
 * Holds one preset of settings as a mutable list of impact-frame triggers; the list starts empty,
 * so a new preset has no trigger until one is added.
 */
package fox.impact_frames.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A set of triggers, each tested against every hit. ImpactFramesHandler.getSelectedTrigger adds a
 * default trigger to an empty preset.
 */
@Environment(EnvType.CLIENT)
public class Preset {
    public List<ImpactFrameTrigger> triggers = new ArrayList<>();
}
