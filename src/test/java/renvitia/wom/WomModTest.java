/*
 * Runs a single startup check against a server host. It summons each of the four mobs and confirms
 * the Epic Fight patch class each one gets. It reads back attribute values and looks up items,
 * sounds, particles, animations and the sprint skill in their registries. Last, it tames the Lupus
 * Rex, sends it a command and checks the command in its saved data.
 */
package renvitia.wom;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;
import renvitia.wom.gameasset.WOMAnimations;
import renvitia.wom.gameasset.animations.entitys.*;
import renvitia.wom.skill.mover.NaturalSprinterSkill;
import renvitia.wom.world.entity.mob.LupusRex;
import renvitia.wom.world.entity.mobpatch.*;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.registry.EpicFightRegistries;
import yesman.epicfight.registry.entries.EpicFightAttributes;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

class WomModTest {
	/**
	 * Builds an id in the wom namespace for the registry lookups below.
	 */
	static ResourceLocation id(String p) { return ResourceLocation.fromNamespaceAndPath("wom", p); }

	// The host loads the mod; each part the start joins is found registered and working.
	@Test
	void startRegistersEverything() {
		Main m = new Main();
		String[] mobs = {"lupus_rex", "saulomonk", "lycanth", "unholy_lycanth"};
		// Both Lycanth types map to LycanthPatch, so the class appears twice.
		Class<?>[] patches = {LupusRexPatch.class, SaulomonkPatch.class, LycanthPatch.class, LycanthPatch.class};
		LivingEntity[] e = new LivingEntity[4];
		for (int i = 0; i < 4; i++) {
			// execute returns the summoned entity's id as text, which is parsed and looked up in
			// the host level.
			e[i] = (LivingEntity) m.level.getEntity(Integer.parseInt(m.execute("/summon wom:" + mobs[i] + " 2 64 0")));
			assertTrue(patches[i].isInstance(EpicFightCapabilities.PATCHES.get(e[i])), mobs[i]);
		}
		assertEquals(6.0, EpicFightAttributes.value(e[0], EpicFightAttributes.IMPACT, 0));
		// The Lupus Rex's follow range is expected at 2048.
		assertEquals(2048.0, e[0].getAttributeValue(Attributes.FOLLOW_RANGE));
		assertEquals(6.0, EpicFightAttributes.value(e[1], EpicFightAttributes.STUN_ARMOR, 0));
		// 150 and 80 match the createAttributes values of Saulomonk and Lycanth, and the unholy
		// type gets 80 as well.
		assertEquals(150.0F, e[1].getMaxHealth());
		assertEquals(80.0F, e[2].getMaxHealth());
		assertEquals(80.0F, e[3].getMaxHealth());
		for (String i : new String[] {"orbit", "nova", "blackstar", "cursed_mask", "unholy_cursed_mask"}) assertNotNull(BuiltInRegistries.ITEM.get(id(i)), i);
		assertNotNull(Registry.of(Registries.SOUND_EVENT).get(id("lupus_aureum_howl")));
		assertNotNull(Registry.of(Registries.PARTICLE_TYPE).get(id("sharpcut_slash")));
		assertNotNull(Registry.of(Registries.PARTICLE_TYPE).get(id("sharpcut_angled_up_right_slash")));
		// Each animation must resolve and be registered under the wom namespace.
		for (AnimationAccessor<?> a : new AnimationAccessor<?>[] {WOMAnimations.BIPED_SPRINT, AnimsLupus.LUPUS_REX_BARK, AnimsSaulomonk.SAULOMONK_ORBIT_IDLE, AnimsLycanth.UNHOLY_LYCANTH_IDLE}) {
			assertNotNull(a.get());
			assertEquals("wom", a.registryName().getNamespace());
		}
		assertInstanceOf(NaturalSprinterSkill.class, Registry.of(EpicFightRegistries.Keys.SKILL).get(id("natural_sprinter")));
		LupusRex rex = (LupusRex) e[0];
		// Tamed by the host's player; the console command then sets command 1, and the saved data
		// must show it with Targeting and Strategy keys.
		rex.tameWithName(m.player);
		m.execute("lupus mane");
		assertEquals(1, rex.getCommand());
		String data = m.execute("/data " + rex.getId());
		assertTrue(data.startsWith("{") && data.contains("Command:1") && data.contains("Targeting:") && data.contains("Strategy:"), data);
	}
}
