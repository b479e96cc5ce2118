/*
 * Adds impact-frame detection and a playback override to class_1309. While
 * ImpactFramesHandler.playing is set, method_6014 returns the stored useItemRemainingTick. A kill
 * path fires acceptKill triggers. A damage path tests each preset trigger against the damage
 * source and fires on a match. Both paths need method_72393 to be non-null, and every branch
 * except the explosion one also needs recentlyHit for this entity.
 */
package fox.impact_frames.client.mixin.hitDetectionMixins;

import fox.impact_frames.client.ImpactFramesHandler;

import it.unimi.dsi.fastutil.objects.Object2LongMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3483;
import net.minecraft.class_8111;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {
    @Shadow
    protected @Nullable Object2LongMap<class_1297> field_63292;
    @Shadow protected class_1799 field_6277;

    @Shadow private @Nullable class_1282 field_6276;

    @Shadow private long field_6226;

    public LivingEntityMixin(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    @Override
    @Shadow
    public abstract @Nullable class_1309 method_72393();

    @Shadow
    public abstract float method_6032();

    @Shadow
    public abstract float method_6063();

    /**
     * Setting a return value on a cancellable HEAD injection skips the original body, so the
     * result stays fixed for as long as playing is true.
     */
    @Inject(method = "method_6014", at = @At("HEAD"), cancellable = true)
    public void setFixed(CallbackInfoReturnable<Integer> cir) {
        if (ImpactFramesHandler.playing) {
            cir.setReturnValue(ImpactFramesHandler.useItemRemainingTick);
        }
    }

    /**
     * Runs only when method_5711 reaches its call to method_6002, not for every status byte it
     * receives.
     */
    @Inject(method = "method_5711", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_6002()Lnet/minecraft/class_3414;"))
    private void registerDeath(byte status, CallbackInfo ci) {
        // One kill fires every trigger with acceptKill, each aimed at the entity from
        // method_72393.
        if (method_72393() != null && ImpactFramesHandler.recentlyHit(this)) {
            ImpactFramesHandler.currentPreset.triggers.forEach((trigger) -> {
                if (trigger.acceptKill) {
                    ImpactFramesHandler.triggerImpactFrame(method_72393(), trigger);
                }
            });
        }
    }

    @Inject(method = "method_48922", at = @At("TAIL"))
    private void handleDamage(class_1282 source, CallbackInfo ci) {
        // Injected at TAIL, so this runs after the original method has handled the source.
        if (method_72393() != null) {
            // Because of the if/else-if, each trigger fires at most once per damage event.
            ImpactFramesHandler.currentPreset.triggers.forEach((trigger) -> {
                // Three source kinds are each enabled by acceptAllHit or their own flag, and all
                // three need the local player to have dealt the damage. For arrows, the direct
                // source entity's type must be in tag field_21508.
                if (ImpactFramesHandler.recentlyHit(this) && ((trigger.acceptAllHit || trigger.acceptSpear) && source.method_49708(class_8111.field_63287) || (trigger.acceptAllHit || trigger.acceptCombatExplosives) && source.method_49708(class_8111.field_42332) || (trigger.acceptAllHit || trigger.acceptArrows) && source.method_5526() != null && source.method_5526().method_5864().method_20210(class_3483.field_21508))) {
                    ImpactFramesHandler.triggerImpactFrame(method_72393(), trigger);
                } else if ((trigger.acceptAllHit || trigger.acceptIntentionalGameDesign) && source.method_49708(class_8111.field_42334) && source.method_5510() != null && ImpactFramesHandler.lastExplosivePosition != null && source.method_5510().method_61888(0.5).method_55230(new class_243(ImpactFramesHandler.lastExplosivePosition.method_10263(), ImpactFramesHandler.lastExplosivePosition.method_10264(), ImpactFramesHandler.lastExplosivePosition.method_10260()), 1.1, 0.1) && source.method_5510().method_61888(0.5).method_24802(method_30950(0.0F), 5.1) && method_73183().method_75260() - ImpactFramesHandler.blockClickTime <= 40L) {
                    ImpactFramesHandler.triggerImpactFrame(method_72393(), trigger);
                }
            });
        }
    }
}
