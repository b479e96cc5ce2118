/*
 * Gives the mod one shared logger, named impact-frames, for its classes to write to.
 */
package fox.impact_frames;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImpactFrames {
    public static final Logger LOGGER = LoggerFactory.getLogger("impact-frames");
}
