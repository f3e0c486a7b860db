/*
 * Sets up the mod when the mod event bus is passed to its constructor. The constructor first
 * attaches the deferred registers for entities, items, sounds, particles and skills. It then adds
 * mod-bus listeners that give the four entity types their attributes, register four animation
 * builders and map each entity type to an Epic Fight patch factory. The listeners call get() on
 * deferred holders, so they depend on those registers having fired first. The chat handler goes on
 * the game-wide NeoForge bus, because ServerChatEvent is a game event, not a mod-loading event.
 */
package renvitia.wom;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import renvitia.wom.gameasset.WOMAnimations;
import renvitia.wom.gameasset.animations.entitys.AnimsLupus;
import renvitia.wom.gameasset.animations.entitys.AnimsLycanth;
import renvitia.wom.gameasset.animations.entitys.AnimsSaulomonk;
import renvitia.wom.gameasset.WOMSounds;
import renvitia.wom.particle.WOMParticles;
import renvitia.wom.skill.mover.NaturalSprinterSkill;
import renvitia.wom.world.entity.WOMEntities;
import renvitia.wom.world.entity.mob.Lycanth;
import renvitia.wom.world.entity.mob.LupusRex;
import renvitia.wom.world.entity.mob.Saulomonk;
import renvitia.wom.world.entity.mobpatch.LupusRexPatch;
import renvitia.wom.world.entity.mobpatch.LycanthPatch;
import renvitia.wom.world.entity.mobpatch.SaulomonkPatch;
import renvitia.wom.world.item.WOMItems;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.registry.EpicFightRegistries;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

/**
 * The mod's start: joins the registers, attributes, animations, patches, skill and chat orders.
 */
@Mod(WomMod.MODID)
public class WomMod {
	/**
	 * Namespace shared by every register, animation builder and resource id in the mod.
	 */
	public static final String MODID = "wom";
	public static final DeferredRegister<Skill> SKILLS = DeferredRegister.create(EpicFightRegistries.Keys.SKILL, MODID);
	/**
	 * The supplier runs only when SKILLS fires on the mod bus, so the skill object is built at
	 * registration time, not when this class loads.
	 */
	public static final DeferredHolder<Skill, NaturalSprinterSkill> NATURAL_SPRINTER = SKILLS.register("natural_sprinter", () -> new NaturalSprinterSkill(new SkillBuilder<>()));

	public WomMod(IEventBus modBus) {
		// These registers must be attached here, in the constructor, so they fire before the
		// listeners below resolve any holder.
		WOMEntities.ENTITIES.register(modBus);
		WOMItems.ITEMS.register(modBus);
		WOMSounds.SOUNDS.register(modBus);
		WOMParticles.PARTICLES.register(modBus);
		SKILLS.register(modBus);
		// A living entity type needs default attributes before it can spawn, so each of the four
		// types gets a set here.
		modBus.addListener(EntityAttributeCreationEvent.class, event -> {
			event.put(WOMEntities.LUPUS_REX.get(), LupusRex.createAttributes().build());
			event.put(WOMEntities.SAULOMONK.get(), Saulomonk.createAttributes().build());
			event.put(WOMEntities.LYCANTH.get(), Lycanth.createAttributes().build());
			// The unholy variant is built from Lycanth::new in WOMEntities, so it reuses the
			// Lycanth attribute set.
			event.put(WOMEntities.UNHOLY_LYCANTH.get(), Lycanth.createAttributes().build());
		});
		modBus.addListener(EntityAttributeModificationEvent.class, SaulomonkPatch::initAttributes);
		modBus.addListener(AnimationManager.AnimationRegistryEvent.class, event -> {
			// All four builders register under MODID, so the relative paths inside them resolve in
			// the mod's namespace.
			event.newBuilder(MODID, WOMAnimations::build);
			event.newBuilder(MODID, AnimsLupus::build);
			event.newBuilder(MODID, AnimsSaulomonk::build);
			event.newBuilder(MODID, AnimsLycanth::build);
		});
		modBus.addListener(EntityPatchRegistryEvent.class, event -> {
			// Each cast holds because WOMEntities builds every type with that same class's
			// constructor, and UNHOLY_LYCANTH also uses Lycanth::new.
			event.getTypeEntry().put(WOMEntities.LUPUS_REX.get(), entity -> new LupusRexPatch((LupusRex) entity));
			event.getTypeEntry().put(WOMEntities.SAULOMONK.get(), entity -> new SaulomonkPatch((Saulomonk) entity));
			event.getTypeEntry().put(WOMEntities.LYCANTH.get(), entity -> new LycanthPatch((Lycanth) entity));
			event.getTypeEntry().put(WOMEntities.UNHOLY_LYCANTH.get(), entity -> new LycanthPatch((Lycanth) entity));
		});
		NeoForge.EVENT_BUS.addListener(ServerChatEvent.class, LupusRex::HandleChatCommands);
	}
}
