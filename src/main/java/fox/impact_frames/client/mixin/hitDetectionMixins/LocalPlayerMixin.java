/*
 * Runs after each class_746 constructor and stores the new instance in
 * ImpactFramesHandler.localPlayer, which the hit detection passes to triggerImpactFrame. The first
 * time a local player is built, it also plays SoundHelper.IMPACT once through the client's sound
 * manager. The static soundLoaded flag keeps later instances from playing it again.
 */
package fox.impact_frames.client.mixin.hitDetectionMixins;

import com.mojang.authlib.GameProfile;

import fox.impact_frames.ImpactFrames;
import fox.impact_frames.client.ImpactFramesHandler;
import fox.impact_frames.client.SoundHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10185;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_299;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3469;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class LocalPlayerMixin extends class_1657 {
    public LocalPlayerMixin(class_1937 level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

	@Override
	@Shadow
	public abstract void method_5783(class_3414 soundEvent, float volume, float pitch);

	/**
	 * Static, so one flag is shared by every instance and outlives the replacement of localPlayer.
	 */
	private static boolean soundLoaded = false;

	@Inject(method = "<init>", at = @At("TAIL"))
	private void setLocalPlayer(class_310 minecraft, class_638 world, class_634 connection, class_3469 stats, class_299 clientRecipeBook, class_10185 input, boolean wasSneaking, CallbackInfo ci) {
		ImpactFrames.LOGGER.info("New local player");
		// Each new instance overwrites the previous reference, so localPlayer holds the most
		// recently constructed one.
		ImpactFramesHandler.localPlayer = this;
		if (!soundLoaded) {
			// The flag is set before the sound is built, so even if playing throws, no later
			// instance tries again.
			soundLoaded = true;
			// silent play of the impact sound, done once
			class_1113 soundInstance = new class_1109(SoundHelper.IMPACT.comp_3319(), class_3419.field_15253, 0f, 1e19f, class_1113.method_43221(), false, 0, class_1113.class_1114.field_5478, 0.0, 0.0, 0.0, true) {
				@Override
				public boolean method_4785() {
					return true;
				}
			};
			// Played through method_1483 of the client instance, not through this player's
			// method_5783.
			class_310.method_1551().method_1483().method_4873(soundInstance);
		}
	}
}
