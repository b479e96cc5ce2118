/*
 * Detects client-side hits that should start an impact frame and holds the shared static state
 * that frame playback reads. init registers local item and entity tags, then hooks the client
 * tick, join, resource reload, block use and entity attack events. The attack hook tests each
 * trigger of currentPreset against the hit and the weapon, then calls triggerImpactFrame.
 * triggerImpactFrame applies the entity, health and chance filters, then stamps frameStartTime and
 * lastImpactFramesTimestamp and sets playing. The tick hook clears playing once tick passes the
 * end stamp, and getCurrentFrame maps the time since frameStartTime onto a frame index.
 */
package fox.impact_frames.client;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;

import fox.impact_frames.ImpactFrames;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.fabricmc.fabric.api.tag.client.v1.ClientTags;
import net.minecraft.class_10017;
import net.minecraft.class_10444;
import net.minecraft.class_10707;
import net.minecraft.class_10799;
import net.minecraft.class_12075;
import net.minecraft.class_12247;
import net.minecraft.class_1269;
import net.minecraft.class_156;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.class_9362;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class ImpactFramesHandler {

    /**
     * Active preset whose triggers the attack hook tests; loadPreset swaps it for an entry of
     * presets, and that list starts out holding just this object.
     */
    public static Preset currentPreset = new Preset();
    public static ArrayList<Preset> presets = new ArrayList<>(List.of(currentPreset));
    /**
     * Trigger of the frame most recently started; its delay gates new frames and its length and
     * frameCount drive getCurrentFrame. It is null until the first frame starts.
     */
    public static ImpactFrameTrigger currentTrigger;
    /**
     * Index into currentPreset.triggers of the trigger being edited; getSelectedTrigger clamps it
     * into range and writes the clamped value back here.
     */
    public static int selectedTrigger = 0;

    // This block is data related to the current frame
    public static class_10017 entityRenderState;
    public static class_12075 cameraRenderState;
    public static class_10444 itemStackRenderState;
    public static class_10444 offhandItemStackRenderState;
    public static class_1657 localPlayer;
    public static class_1297 targetEntity;
    public static int useItemRemainingTick;
    public static float deltaPartialTick;
    public static float attackAnim;
    public static float armHeight;
    public static float offhandAttackAnim;
    public static float offhandArmHeight;
    public static float b;
    public static float bob;
    public static float tiltAmount;
    public static float rr;
    public static Matrix4f projectionMatrix;

    /**
     * Set by triggerImpactFrame and cleared by the tick hook; while it is true, no new frame can
     * start.
     */
    public static boolean playing = false;
    /**
     * frameStartTime and lastImpactFramesTimestamp bound the running frame in the units of tick,
     * and the end stamp is the start plus the trigger's length.
     */
    public static float frameStartTime = -1;
    public static float tick = 0;
    public static float lastPauseTimestamp = 0;
    /**
     * Starts far in the past so that no end stamp is pending before the first frame.
     */
    public static float lastImpactFramesTimestamp = -1000000;
    public static float lostMillis = 0;
    public static boolean globalEnabled = true;
    /**
     * Tag keys in the impact-frames namespace; init creates each one as a client-local tag, and
     * the filters test membership with ClientTags.isInLocal.
     */
    public static class_6862<class_1792> TOOLS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("impact-frames", "tools"));
    public static class_6862<class_1792> NORMAL_WEAPONS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("impact-frames", "normal_weapons"));
    public static class_6862<class_1792> SPECIAL_WEAPONS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("impact-frames", "special_weapons"));
    public static class_6862<class_1299<?>> NEUTRAL_MOBS = class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("impact-frames", "neutral"));
    public static class_6862<class_1299<?>> HOSTILE_MOBS = class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("impact-frames", "hostile"));
    public static class_6862<class_1299<?>> HUMANOID_MOBS = class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("impact-frames", "humanoid"));
    /**
     * Set by the block-use hook, along with blockClickTime from the world, when the clicked block
     * matches class_2246.field_23152 or the class_3481.field_16443 tag.
     */
    public static class_2338 lastExplosivePosition;
    public static long blockClickTime = 0;

    /**
     * Draws through the impact-frames core/white fragment shader with translucent blending,
     * culling off and an ALPHA_CUTOUT define of 0.1; whiteFromTexture binds a texture to this
     * setup.
     */
    public static final class_12247.class_12248 WHITE_RENDER_SETUP = class_12247.method_75927(RenderPipeline.builder(class_10799.field_56854)
            .withLocation("misc/white_override").withShaderDefine("ALPHA_CUTOUT", 0.1F).withBlend(
                    BlendFunction.TRANSLUCENT).withCull(false).withFragmentShader(class_2960.method_60655("impact-frames", "core/white")).build()
    );

    public static void init(){

        ClientTags.getOrCreateLocalTag(TOOLS);
        ClientTags.getOrCreateLocalTag(NORMAL_WEAPONS);
        ClientTags.getOrCreateLocalTag(SPECIAL_WEAPONS);
        ClientTags.getOrCreateLocalTag(NEUTRAL_MOBS);
        ClientTags.getOrCreateLocalTag(HOSTILE_MOBS);
        ClientTags.getOrCreateLocalTag(HUMANOID_MOBS);

        // Paces a frame: tick follows the client's millisecond clock, and the frame ends once tick
        // passes its end.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            tick = class_156.method_658();
            if (playing && tick > lastImpactFramesTimestamp) {
                playing = false;
            }
        });

        ClientPlayConnectionEvents.JOIN.register((listener, sender, client) -> {
            // The assignment is queued through client.execute, so it runs on the client's executor
            // rather than inside the join callback itself.
            client.execute(() -> {
                localPlayer = client.field_1724;
            });
        });

        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(new SimpleSynchronousResourceReloadListener() {

            public class_2960 getFabricId() {
                return class_2960.method_60655("impact-frames", "reload_listener");
            }

            // On every client resource reload, frame textures are re-checked only when
            // INFINITE_FRAMES is set.
            public void method_14491(class_3300 resourceManager) {
                if(ImpactFramesClient.INFINITE_FRAMES){
                    ImpactFrames.LOGGER.info("Checking for loaded frames");
                    FrameOptionScreen.checkTextures();
                }
            }
        });

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.method_8320(hitResult.method_17777()).method_27852(class_2246.field_23152) || world.method_8320(hitResult.method_17777()).method_26164(class_3481.field_16443)) {
                lastExplosivePosition = hitResult.method_17777();
                blockClickTime = world.method_75260();
            }
            // The same class_1269.field_5811 is returned whether or not the block matched; this
            // hook only records the click.
            return class_1269.field_5811;
        });

        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Each trigger of the current preset is tested in turn, and a return inside the lambda
            // skips only that trigger. Once one trigger starts a frame, triggerImpactFrame rejects
            // the later triggers in the loop because playing is now true.
            currentPreset.triggers.forEach(trigger -> {
                if(!player.method_7340()){
                    return;
                }
                if(entity instanceof class_1309 livingEntity){

                    // Stored before the call below because the two-argument triggerImpactFrame
                    // takes its attacker from localPlayer.
                    ImpactFramesHandler.localPlayer = player;

                    class_1799 weapon = player.method_59958();
                    // An empty hand passes only when the trigger accepts all items.
                    if(weapon.method_7960() && !trigger.acceptAllItems){
                        return;
                    }

                    boolean isMaceSmash = class_9362.method_58659(player) && weapon.method_31574(class_1802.field_49814);
                    boolean isFullHit = player.method_7261(0.5f) > 0.9;
                    // notBlocked and isShieldBreak both rest on blocked(), but isBlocked needs
                    // method_67125 at or below zero while isShieldBreak needs it above zero. A
                    // blocked hit therefore counts either as blocked or as a shield break, never
                    // as both.
                    boolean notBlocked = !isBlocked(player, livingEntity);
                    // Needs field_6017 above zero, method_24828 and each of the other listed
                    // player checks false, and a full hit.
                    boolean isCrit = player.field_6017 > 0.0 &&
                            !player.method_24828() &&
                            !player.method_6101() &&
                            !player.method_5799() &&
                            !player.method_74025() &&
                            !player.method_5765() &&
                            !player.method_5624() &&
                            isFullHit;

                    // mace smashes and shield breaks trigger regardless of the hit and item filters
                    if((trigger.acceptAllHit
                            || (trigger.acceptCritHit && isCrit && notBlocked)
                            || (trigger.acceptFullHit && isFullHit && notBlocked))
                            && (trigger.acceptAllItems
                                || (trigger.acceptTools        && ClientTags.isInLocal(TOOLS,           weapon.method_7909().method_40131().method_40237()))
                                || (trigger.acceptNormalWeapons && ClientTags.isInLocal(NORMAL_WEAPONS,  weapon.method_7909().method_40131().method_40237()))
                                || (trigger.acceptSpecialWeapons && ClientTags.isInLocal(SPECIAL_WEAPONS, weapon.method_7909().method_40131().method_40237())))
                            || (trigger.acceptMace && isMaceSmash && notBlocked)
                            || (trigger.acceptShieldBreak && isShieldBreak(player, livingEntity)))
                    {
                        // acceptAllHit passes without the notBlocked test, whereas the crit,
                        // full-hit and mace options all require it.
                        triggerImpactFrame(livingEntity, trigger);
                    }
                    return;
                }
            });
            return class_1269.field_5811;
        });
    }

    /**
     * Checks whether the given entity was last damaged by the LocalPlayer or by an entity allied to it
     */
    public static boolean recentlyHit(class_1297 entity) {
        // False for the local player itself, and false when method_6081 or its method_5529 is
        // null.
        return entity instanceof class_1309 livingEntity &&
                (!livingEntity.method_5779(localPlayer) &&
                        livingEntity.method_6081() != null &&
                        livingEntity.method_6081().method_5529() != null &&
                        livingEntity.method_6081().method_5529().method_5779(localPlayer)
                );
    }

    /**
     * Takes the class_10707 component from the stack that method_62821 returns and reports whether
     * its method_67202 yields more than zero for a damage of 10 at the computed angle. A missing
     * stack or a missing component counts as not blocked.
     */
    private static boolean blocked(class_1657 player, class_1309 target){
        class_1799 itemBlockingWith = target.method_62821();
        class_10707 blocksAttacks = itemBlockingWith != null? itemBlockingWith.method_58694(class_9334.field_56396) : null;
        if(blocksAttacks == null)
            return false;

        class_243 viewVector = target.method_5631(0f, target.method_5791());
        class_243 vectorTo = player.method_73189().method_1020(target.method_73189());
        // Y is zeroed before normalising, so only the horizontal direction from target to player
        // counts. If the view vector equals that unit vector, the dot is 1 and the angle 0; if it
        // points the opposite way, the dot is -1 and the angle π radians.
        vectorTo = new class_243(vectorTo.field_1352, 0D, vectorTo.field_1350).method_1029();
        float angle = (float) Math.acos(vectorTo.method_1026(viewVector));
        class_1282 damagesource = player.method_59958().method_75220(player, () -> player.method_48923().method_48802(player));
        return blocksAttacks.method_67202(damagesource, 10f, angle) > 0f;
    }

    private static boolean isShieldBreak(class_1657 player, class_1309 target){
        float secondsToDisableBlocking = player.method_67125();
        return secondsToDisableBlocking > 0f && blocked(player, target);
    }

    private static boolean isBlocked(class_1657 player, class_1309 target){
        float secondsToDisableBlocking = player.method_67125();
        return secondsToDisableBlocking <= 0f && blocked(player, target);
    }

    public static void triggerImpactFrame(class_1657 attacker, class_1297 target, ImpactFrameTrigger trigger) {
        // skip while a frame is playing or the current trigger's delay has not passed yet
        if(currentTrigger != null && (playing || (tick - lastImpactFramesTimestamp <= currentTrigger.delay * 1000.0))){
            return;
        }

        if(!trigger.enabled){
            return;
        }
        if(!globalEnabled){
            return;
        }

        if(!(target instanceof class_1309 livingEntity)){
            return;
        }
        // Returns unless the target matches at least one accepted category: all entities, one of
        // the three local mob tags, or the class_1299.field_6097 type when players are accepted.
        if(!trigger.acceptAllEntities
                &&        (!trigger.acceptHostileMobs   || !ClientTags.isInLocal(HOSTILE_MOBS,   target.method_5864().method_40124().method_40237()))
                &&        (!trigger.acceptNeutralMobs   || !ClientTags.isInLocal(NEUTRAL_MOBS,   target.method_5864().method_40124().method_40237()))
                &&        (!trigger.acceptHumanoidMobs  || !ClientTags.isInLocal(HUMANOID_MOBS,  target.method_5864().method_40124().method_40237()))
                && (!trigger.acceptPlayers      || target.method_5864() != class_1299.field_6097)){
            return;
        }

        // Skips while the first value divided by the second is below minimumHealthPercent / 100.
        // With a setting of 60, a ratio of 0.6 still plays and 0.55 does not.
        if((livingEntity.method_6032() / livingEntity.method_6063()) < (trigger.minimumHealthPercent / 100f)){
            return;
        }

        if(livingEntity.method_29504()){
            return;
        }

        // Chance handling runs only when class_310.method_1551().field_1687 is set; without it,
        // every hit that reaches this point plays.
        if(class_310.method_1551().field_1687 != null){
            // currentChance refills to chance once more than chanceRecoverDelay times 1000 tick
            // units have passed since lastHitTimestamp.
            if (tick - trigger.lastHitTimestamp > (trigger.chanceRecoverDelay * 1000.0)) {
                trigger.currentChance = trigger.chance;
            }

            // Stamped for every attempt that reaches this point, whether or not the roll succeeds.
            // It is offset by length, so the recovery wait counts from the end of the would-be
            // frame.
            trigger.lastHitTimestamp = tick + trigger.length;

            // With chance 50 and chanceDecay 10, a roll of 37 plays and leaves currentChance at
            // 40, so the next hit before recovery needs 40 or less. A roll of 63 returns with no
            // frame and no decay.
            int number = class_310.method_1551().field_1687.method_8409().method_39332(1, 100);
            if (number > trigger.currentChance) {
                return;
            } else {
                trigger.currentChance -= trigger.chanceDecay;
            }
        }

        // From here the frame is committed: trigger, target and attacker are recorded, the
        // snapshot fields are cleared, and the end stamp is set to the start plus length.
        currentTrigger = trigger;
        targetEntity = target;
        entityRenderState = null;
        itemStackRenderState = null;
        offhandItemStackRenderState = null;
        cameraRenderState = null;
        localPlayer = attacker;
        useItemRemainingTick = attacker.method_6014();
        deltaPartialTick = -1;
        attackAnim = -1;
        armHeight = -1;
        offhandAttackAnim = -1;
        offhandArmHeight = -1;
        b = -1;
        bob = -1;
        tiltAmount = -1;
        rr = -1;
        projectionMatrix = null;
        frameStartTime = tick;
        lastImpactFramesTimestamp = frameStartTime + currentTrigger.length;
        playing = true;

        // A soundPitch of zero turns the sound off; any other value plays SoundHelper.IMPACT at
        // volume 1 with that pitch.
        if(currentTrigger.soundPitch != 0){
            attacker.method_5783(SoundHelper.IMPACT, 1f, (float) currentTrigger.soundPitch);
        }
    }

    /**
     * Uses localPlayer as the attacker, so localPlayer must already be set, as the attack hook
     * does before calling this.
     */
    public static void triggerImpactFrame(class_1309 target, ImpactFrameTrigger trigger){
        triggerImpactFrame(localPlayer, target, trigger);
    }

    public static void loadPreset(int i) {
        // With three presets, an index of -2 loads the first preset and 7 loads the last.
        currentPreset = presets.get(Math.clamp(i, 0, presets.size() - 1));
    }

    public static ImpactFrameTrigger getSelectedTrigger() {
        // Adds a default trigger when the list is empty, so the clamp below always has a valid
        // range.
        if(currentPreset.triggers.isEmpty()){
            currentPreset.triggers.add(new ImpactFrameTrigger());
        }
        selectedTrigger = Math.clamp(selectedTrigger, 0, currentPreset.triggers.size() - 1);
        return currentPreset.triggers.get(selectedTrigger);
    }

    /**
     * Returns a render type named WHITE that samples the given texture as Sampler0 through
     * WHITE_RENDER_SETUP.
     */
    public static class_1921 whiteFromTexture(class_2960 texture) {
        return class_1921.method_75940(
                "WHITE",
                WHITE_RENDER_SETUP.method_75934("Sampler0", texture).method_75938());
    }

    /**
     * Counts how many slices of length/frameCount remain until the end stamp and subtracts that
     * count from frameCount. With length 500, frameCount 5 and tick 200 after the start, 300
     * remains, which is 3 slices, so the frame is 2. At the start the result is 0, past the end it
     * is clamped to 4, and with no trigger it is 0.
     */
    public static int getCurrentFrame() {
        return currentTrigger == null ? 0 : class_3532.method_15340(currentTrigger.frameCount - (class_3532.method_15386((frameStartTime + currentTrigger.length - tick) / (currentTrigger.length / currentTrigger.frameCount))), 0, currentTrigger.frameCount - 1);
    }
}
