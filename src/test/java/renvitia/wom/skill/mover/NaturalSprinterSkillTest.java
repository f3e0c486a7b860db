/*
 * Tests the sprint skill with a client and a server player patch side by side. Setup builds a 19
 * by 19 stone floor at y 63, with a local player at 0, 64, 0 sharing the server player's UUID. It
 * equips the skill on both patches, and each test advances the client with tick and the server
 * with m.level.tick on its own. Sprint, sneak and jump keys are set through InputManager's static
 * calls, so they are cleared before and after each test. Most assertions read client skill data
 * through d, while server values come from sc or s.
 */
package renvitia.wom.skill.mover;

import static org.junit.jupiter.api.Assertions.*;
import static renvitia.wom.gameasset.WOMAnimations.*;
import static renvitia.wom.skill.WOMSkillDataKeys.*;
import static yesman.epicfight.api.client.input.action.MinecraftInputAction.*;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.*;
import renvitia.wom.WomMod;
import renvitia.wom.gameasset.colliders.WOMWeaponColliders;
import renvitia.wom.world.capabilities.item.WOMWeaponCategories;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.input.InputManager;
import yesman.epicfight.api.client.input.action.MinecraftInputAction;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.*;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.*;
import yesman.epicfight.world.capabilities.item.*;
import yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories;

class NaturalSprinterSkillTest {
	Main m;
	ClientLevel cl;
	LocalPlayer lp;
	LocalPlayerPatch c;
	ServerPlayerPatch s;
	SkillContainer cc, sc;

	@BeforeEach
	void up() {
		keys(false, SPRINT, SNEAK, JUMP);
		m = new Main();
		cl = new ClientLevel();
		// x and z each run from -9 to 9, giving 19 by 19 = 361 stone blocks.
		for (int x = -9; x <= 9; x++) for (int z = -9; z <= 9; z++) cl.setBlockAndUpdate(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState());
		lp = new LocalPlayer(cl, m.player.getUUID());
		lp.moveTo(0, 64, 0, 0, 0);
		cl.addFreshEntity(lp);
		c = EpicFightCapabilities.getEntityPatch(lp, LocalPlayerPatch.class);
		s = EpicFightCapabilities.getEntityPatch(m.player, ServerPlayerPatch.class);
		cc = c.equipSkill(WomMod.NATURAL_SPRINTER.get());
		sc = s.equipSkill(WomMod.NATURAL_SPRINTER.get());
		tick(2);
	}

	@AfterEach
	void down() { keys(false, SPRINT, SNEAK, JUMP); }

	void keys(boolean on, MinecraftInputAction... a) { for (MinecraftInputAction k : a) InputManager.setActionActive(k, on); }
	/**
	 * Advances only the client level; server state changes only when a test calls m.level.tick.
	 */
	void tick(int n) { for (int i = 0; i < n; i++) cl.tick(); }
	<T> T d(SkillDataKey<T> k) { return cc.getDataManager().getDataValue(k); }
	AssetAccessor<? extends StaticAnimation> anim(PlayerPatch<?> p) { return p.getAnimator().getPlayer().getAnimation(); }
	double speed(Player p) { return p.getAttributeValue(Attributes.MOVEMENT_SPEED); }
	/**
	 * Presses SPRINT and forces sprinting before ticking, so hold(19) followed by tick(1) makes 20
	 * held ticks.
	 */
	void hold(int n) { keys(true, SPRINT); lp.setSprinting(true); tick(n); }
	void release() { keys(false, SPRINT); tick(1); }
	/**
	 * A new Item is registered on each call with the given category and collider, then put in the
	 * local player's main hand.
	 */
	void hand(WeaponCategory cat, Collider col) {
		Item i = new Item(new Item.Properties());
		CapabilityItem.register(i, new CapabilityItem(cat, col));
		lp.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(i));
	}

	// Job 12: 20 ticks of held sprint dash and start the sprint with its bonus; a released step is charged on the server.
	@Test
	void holdSprintDashesAndServerChargesStep() {
		// A head yaw of -90 faces +X, so the dash shows up as 0.8 in X and none in Z.
		lp.setYHeadRot(-90);
		hold(19);
		// After 19 held ticks the timer reads 19 and the sprint is not yet active; the 20th tick
		// turns it on.
		assertEquals(19, d(TIMER));
		assertFalse(d(ACTIVE));
		double x = lp.getX(), z = lp.getZ();
		tick(1);
		assertTrue(d(ACTIVE));
		assertEquals(0.8, lp.getX() - x, 1e-3);
		assertEquals(0, lp.getZ() - z, 1e-3);
		assertEquals(BIPED_SPRINT_BAREHAND, anim(c));
		// 0.12 against the 0.1 seen after stopping is a rise of 0.02. The server shows the same
		// only after its own tick.
		assertEquals(0.12, speed(lp), 1e-6);
		m.level.tick();
		assertEquals(0.12, speed(m.player), 1e-6);
		// The first step after release is the right one, in its barehand form since no weapon is
		// held.
		release();
		assertEquals(BIPED_SPRINT_RIGHT_STEP_BAREHAND, anim(c));
		tick(1);
		// The server records a cost of 2 one client tick later. Its next tick takes it from 15
		// stamina (see creativeNotCharged) down to 13, and the client's value reads 0.
		assertEquals(2.0F, sc.getDataManager().getDataValue(CONSUMPTION_VALUE));
		m.level.tick();
		assertEquals(13.0F, s.getStamina());
		assertEquals(0.0F, d(CONSUMPTION_VALUE));
	}

	// Any break in the 20 held ticks restarts the count.
	@Test
	void releaseBeforeTwentyResetsTimer() {
		hold(10);
		assertEquals(10, d(TIMER));
		release();
		assertEquals(0, d(TIMER));
		hold(19);
		assertFalse(d(ACTIVE));
		// Dropping sprinting, not only the key, also sends the timer back to 0.
		lp.setSprinting(false);
		tick(1);
		assertEquals(0, d(TIMER));
	}

	// Weapons run BIPED_SPRINT; barehand categories and the MOONLESS collider run the barehand sprint.
	@Test
	void sprintAnimationByWeapon() {
		// A sword with the tool collider gives the weapon sprint animation.
		hand(WeaponCategories.SWORD, CapabilityItem.TOOL_COLLIDER);
		hold(20);
		assertEquals(BIPED_SPRINT, anim(c));
		// The animation switches within one tick each way. The final SWORD entry is paired with
		// the MOONLESS collider, so it checks the collider rule rather than the category.
		for (WeaponCategory cat : new WeaponCategory[] {WeaponCategories.FIST, WeaponCategories.DAGGER, WOMWeaponCategories.ENDERBLASTER, WeaponCategories.HOE, WeaponCategories.AXE, WeaponCategories.PICKAXE, WeaponCategories.SHOVEL, WeaponCategories.NOT_WEAPON, WeaponCategories.SWORD}) {
			hand(cat, cat == WeaponCategories.SWORD ? WOMWeaponColliders.MOONLESS : CapabilityItem.TOOL_COLLIDER);
			tick(1);
			assertEquals(BIPED_SPRINT_BAREHAND, anim(c), cat.toString());
			hand(WeaponCategories.SWORD, CapabilityItem.TOOL_COLLIDER);
			tick(1);
			assertEquals(BIPED_SPRINT, anim(c));
		}
	}

	// Sneaking while sprinting slides on both sides, once, and keeps the sprint.
	@Test
	void slideOnSneak() {
		hold(20);
		keys(true, SNEAK);
		tick(2);
		assertEquals(BIPED_SPRINT_SLIDE, anim(c));
		assertEquals(BIPED_SPRINT_SLIDE, anim(s));
		// Elapsed time above 0.01 after two ticks shows the slide was not restarted on the second
		// tick.
		assertTrue(c.getAnimator().getPlayer().getElapsedTime() > 0.01F);
		assertTrue(d(ACTIVE));
	}

	// The jump keeps 1.2 times the horizontal speed and rises at 0.45 from the ground, not in the air.
	@Test
	void jumpBoostOnGroundOnly() {
		hold(20);
		// With 0.5 horizontal speed set, the jump tick moves 0.6 (0.5 times 1.2) and lifts the
		// player from 64 to 64.45.
		lp.setDeltaMovement(0.5, 0, 0);
		double x = lp.getX();
		keys(true, JUMP);
		tick(1);
		assertEquals(0.6, lp.getX() - x, 1e-6);
		assertEquals(64.45, lp.getY(), 1e-6);
		assertEquals(BIPED_SPRINT_JUMP, anim(c));
		assertEquals(BIPED_SPRINT_JUMP, anim(s));
		// The second tick is in the air, so the same 0.5 moves exactly 0.5 with no boost.
		lp.setDeltaMovement(0.5, 0, 0);
		x = lp.getX();
		tick(1);
		assertEquals(0.5, lp.getX() - x, 1e-6);
	}

	// Steps alternate right then left by VERSO; none without stamina.
	@Test
	void stepsAlternateAndNeedStamina() {
		hand(WeaponCategories.SWORD, CapabilityItem.TOOL_COLLIDER);
		hold(20);
		release();
		assertEquals(BIPED_SPRINT_RIGHT_STEP, anim(c));
		assertTrue(d(VERSO));
		hold(1);
		release();
		assertEquals(BIPED_SPRINT_LEFT_STEP, anim(c));
		assertFalse(d(VERSO));
		// With 14 stamina drained, the next release plays no step: the animation stays the left
		// step, VERSO does not flip and BUFFING stays false.
		s.consumeForSkill(WomMod.NATURAL_SPRINTER.get(), Skill.Resource.STAMINA, 14);
		hold(1);
		release();
		assertEquals(BIPED_SPRINT_LEFT_STEP, anim(c));
		assertFalse(d(VERSO));
		assertFalse(d(BUFFING));
	}

	// A sprint-family action keeps the sprint; another action (petting a Lupus Rex) ends it on both sides.
	@Test
	void nonSprintActionEndsSprint() {
		hold(20);
		// A sprint-family stop animation played on the client leaves the sprint active.
		c.playAnimationInClientSide(BIPED_SPRINT_STOP, 0);
		assertTrue(d(ACTIVE));
		var rex = (net.minecraft.world.entity.animal.horse.AbstractHorse) m.level.getEntity(Integer.parseInt(m.execute("/summon wom:lupus_rex 2 64 0")));
		rex.tameWithName(m.player);
		// Using the tamed Lupus Rex while sneaking plays the pet animation, which ends the sprint
		// on the client and the server.
		m.execute("/use " + rex.getId() + " sneak");
		assertEquals(BIPED_PET_LUPUS, anim(c));
		assertFalse(d(ACTIVE));
		assertFalse(sc.getDataManager().getDataValue(ACTIVE));
	}

	// Stopping ends the sprint, plays idle and removes the bonus on both sides; a slide is left to finish.
	@Test
	void stopPlaysIdleButLetsSlideFinish() {
		hold(20);
		// A server tick first gives the server the bonus, so its drop back to 0.1 can be checked.
		m.level.tick();
		lp.setSprinting(false);
		tick(1);
		assertFalse(d(ACTIVE));
		assertEquals(Animations.BIPED_IDLE, anim(c));
		assertEquals(0.1, speed(lp), 1e-6);
		m.level.tick();
		assertEquals(0.1, speed(m.player), 1e-6);
		hold(20);
		// With the slide started, dropping sprinting turns ACTIVE off, but the slide animation is
		// not replaced by idle.
		keys(true, SNEAK);
		tick(1);
		lp.setSprinting(false);
		tick(1);
		assertFalse(d(ACTIVE));
		assertEquals(BIPED_SPRINT_SLIDE, anim(c));
	}

	// A creative player's step cost is not charged.
	@Test
	void creativeNotCharged() {
		// Creative building ability is on, so stamina stays at the full 15 after a step.
		m.player.getAbilities().instabuild = true;
		hold(20);
		release();
		tick(1);
		m.level.tick();
		assertEquals(15.0F, s.getStamina());
	}
}
