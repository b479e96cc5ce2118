/*
 * Hooks the start of class_634.method_11148 to turn a totem pop on an entity the local player
 * recently hit into impact frames. It reads the event id and resolves the packet's entity in the
 * current client world. It then calls triggerImpactFrame for each trigger in the current preset
 * whose acceptTotemPop flag is set.
 */
package fox.impact_frames.client.mixin.hitDetectionMixins;

import fox.impact_frames.client.ImpactFramesHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2663;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public abstract class ClientPacketListenerMixin {
    @Shadow
    private class_638 field_3699;

    @Inject(method = "method_11148", at = @At(value = "HEAD"))
    private void checkTotem(class_2663 packet, CallbackInfo ci) {
        // The hook never cancels, so returning here only skips detection while the original
        // handler still runs.
        if (class_310.method_1551().field_1687 == null) {
            return;
        }

        int statusEventId = packet.method_11470();
        class_1297 entity = packet.method_11469(class_310.method_1551().field_1687);
        // method_72393 must be non-null because its result is passed as the second argument to
        // triggerImpactFrame, after localPlayer.
        if (entity != null && entity.method_72393() != null) {
            // entity event 35 is a totem of undying pop
            if (ImpactFramesHandler.recentlyHit(entity) && statusEventId == 35) {
                ImpactFramesHandler.currentPreset.triggers.forEach((trigger) -> {
                    if (trigger.acceptTotemPop) {
                        ImpactFramesHandler.triggerImpactFrame(ImpactFramesHandler.localPlayer, entity.method_72393(), trigger);
                    }
                });
            }
        }
    }
}
