// Stand-in for Epic Fight: the mod: setup and the listeners that drive patches.
package yesman.epicfight.main;

import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.registry.entries.*;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.*;
import yesman.epicfight.world.capabilities.entitypatch.player.*;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

@Mod("epicfight")
public class EpicFightMod {
	public EpicFightMod(IEventBus modBus) {
		EpicFightSounds.SOUNDS.register(modBus);
		EpicFightParticles.PARTICLES.register(modBus);
		modBus.addListener(FMLCommonSetupEvent.class, event -> {
			AnimationManager.AnimationRegistryEvent animations = new AnimationManager.AnimationRegistryEvent();
			animations.newBuilder("epicfight", Animations::build);
			modBus.post(animations);
			modBus.post(new EntityPatchRegistryEvent(EpicFightCapabilities.TYPES));
		});
		IEventBus bus = NeoForge.EVENT_BUS;
		bus.addListener(EntityJoinLevelEvent.class, EpicFightMod::onJoin);
		bus.addListener(EntityTickEvent.Pre.class, event -> {
			if (patch(event.getEntity()) instanceof LivingEntityPatch<?> patch) patch.onTick();
		});
		bus.addListener(LivingIncomingDamageEvent.class, event -> {
			if (patch(event.getEntity()) instanceof LivingEntityPatch<?> patch && !patch.onHurt(event.getSource(), event.getAmount())) event.setCanceled(true);
		});
		bus.addListener(LivingEquipmentChangeEvent.class, event -> {
			EquipmentSlot slot = event.getSlot();
			if ((slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND) && patch(event.getEntity()) instanceof LivingEntityPatch<?> patch)
				patch.updateHeldItem(CapabilityItem.get(event.getFrom()), CapabilityItem.get(event.getTo()), event.getFrom(), event.getTo(), slot == EquipmentSlot.MAINHAND ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
		});
		bus.addListener(LivingDeathEvent.class, event -> {
			if (patch(event.getEntity()) instanceof LivingEntityPatch<?> patch) patch.getAnimator().playDeathAnimation();
		});
	}

	/**
	 * Patches sit in one shared map keyed by entity here; Epic Fight attaches them to the entity
	 * as a capability.
	 */
	private static EntityPatch<?> patch(Entity entity) { return EpicFightCapabilities.PATCHES.get(entity); }

	private static void onJoin(EntityJoinLevelEvent event) {
		Entity entity = event.getEntity();
		if (EpicFightCapabilities.PATCHES.containsKey(entity)) return;
		Function<Entity, EntityPatch<?>> constructor = EpicFightCapabilities.TYPES.get(entity.getType());
		EntityPatch<?> patch = entity instanceof ServerPlayer player ? new ServerPlayerPatch(player) : entity instanceof LocalPlayer player ? new LocalPlayerPatch(player) : constructor != null ? constructor.apply(entity) : null;
		if (patch == null) return;
		EpicFightCapabilities.PATCHES.put(entity, patch);
		if (!(patch instanceof LivingEntityPatch<?> living)) return;
		living.onJoinWorld();
		if (!(event.getLevel() instanceof ServerLevel level)) return;
		// Every player in the level counts as tracking here, not only those in range as with
		// NeoForge's StartTracking.
		for (Player player : level.players()) if (player != entity && player instanceof ServerPlayer tracker) living.onStartTracking(tracker);
		if (entity instanceof ServerPlayer tracker) Map.copyOf(EpicFightCapabilities.PATCHES).forEach((other, otherPatch) -> {
			if (other != entity && other.level() == level && otherPatch instanceof LivingEntityPatch<?> tracked) tracked.onStartTracking(tracker);
		});
	}
}
