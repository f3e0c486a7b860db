/*
 * Runs the lycanth and unholy lycanth Epic Fight patches against the test player in a live level.
 * Tests follow the circling run until the first attack and force chosen animations to see which
 * follow-ups they chain into at given distances. They also fire the death animation's first event
 * to sample mask drops, and drive the run-around and look-around goals tick by tick. The instance
 * initializer gives the player 1000 health, and spawn makes the player the mob's target.
 */
package renvitia.wom.world.entity.mobpatch;

import static org.junit.jupiter.api.Assertions.*;
import static renvitia.wom.gameasset.animations.entitys.AnimsLycanth.*;

import java.util.*;
import net.minecraft.server.Main;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;
import renvitia.wom.world.entity.ai.goals.*;
import renvitia.wom.world.entity.mob.Lycanth;
import renvitia.wom.world.item.WOMItems;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

class LycanthTest {
	final Main m = new Main();
	{
		// Health 1000 keeps the player alive through 400 ticks of attacks.
		m.player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
		m.player.setHealth(1000);
	}

	LycanthPatch spawn(String id, double x) {
		Lycanth l = (Lycanth) m.level.getEntity(Integer.parseInt(m.execute("/summon wom:" + id + " " + x + " 64 0")));
		l.setTarget(m.player);
		return EpicFightCapabilities.getEntityPatch(l, LycanthPatch.class);
	}

	/**
	 * Replays animation a up to runs times from distance x, ticking only the animator, and
	 * collects the animation showing afterwards. It stops once two different outcomes appear, so a
	 * one-element set after many runs means the chain never fired.
	 */
	Set<Object> outcomes(LycanthPatch p, AssetAccessor<? extends StaticAnimation> a, int ticks, double x, int runs) {
		p.getOriginal().moveTo(x, 64, 0, 0, 0);
		Set<Object> seen = new HashSet<>();
		for (int i = 0; i < runs && seen.size() < 2; i++) {
			p.playAnimationSynchronized(a, 0);
			for (int t = 0; t < ticks; t++) p.getAnimator().tick();
			seen.add(p.currentAnimation());
		}
		return seen;
	}

	/**
	 * Fires the death animation's first event over the 2.8 to 2.9 window and gathers item entities
	 * within one block of the mob. With fires above 1000 every fire runs and drops pile up for a
	 * rate check; otherwise it stops at the first drop.
	 */
	List<ItemEntity> drops(LycanthPatch p, int fires) {
		AnimationEvent<?> death = LYCANTH_DEATH.get().getEvents().get(0);
		List<ItemEntity> items = List.of();
		for (int i = 0; i < fires && (fires > 1000 || items.isEmpty()); i++) {
			death.fire(p, LYCANTH_DEATH, 2.8F, 2.9F, false);
			items = m.level.getEntitiesOfClass(ItemEntity.class, p.getOriginal().getBoundingBox().inflate(1));
		}
		return items;
	}

	@Test
	void circlesItsTargetThenAttacksFromTheStart() {
		LycanthPatch[] p = {spawn("lycanth", 8), spawn("unholy_lycanth", -8)};
		List<?>[] attacks = {List.of(LYCANTH_LEFT_CLAW, LYCANTH_RIGHT_CLAW, LYCANTH_GUTS_REAPER, LYCANTH_HOWL), List.of(UNHOLY_LYCANTH_WIDE_SLASH, UNHOLY_LYCANTH_WIDE_SLASH_REVERSE, UNHOLY_LYCANTH_GUARD_BREAKER, UNHOLY_LYCANTH_GRASP, UNHOLY_LYCANTH_TWISTED_BACKSTEP)};
		assertSame(LYCANTH_RUN, p[0].getAnimator().getLivingAnimation(LivingMotions.RUN));
		assertSame(UNHOLY_LYCANTH_IDLE, p[1].getAnimator().getLivingAnimation(LivingMotions.IDLE));
		// Angles are measured around the world origin. last starts at 0 and 180 degrees, the
		// bearings of x 8 and x -8.
		double[] swept = new double[2], last = {0, 180};
		boolean[] attacked = new boolean[2], cooldown = new boolean[2];
		int[] ran = new int[2];
		for (int t = 0; t < 400; t++) {
			m.level.tick();
			for (int i = 0; i < 2; i++) {
				Lycanth l = p[i].getOriginal();
				// cooldown records whether canAttack was ever true, even after the first attack.
				cooldown[i] |= p[i].canAttack;
				if (attacked[i]) continue;
				if (p[i].currentAnimation() == p[i].getAnimator().getLivingAnimation(LivingMotions.RUN)) ran[i]++;
				double a = Math.toDegrees(Math.atan2(l.getZ(), l.getX()));
				// wrapDegrees keeps each step within -180 to 180, so crossing the ±180 line does
				// not add a full turn.
				swept[i] += Math.abs(Mth.wrapDegrees((float) (a - last[i])));
				last[i] = a;
				// The first inaction state must be a listed attack, within 6 blocks, after
				// sweeping over 90 degrees around the origin.
				if (attacked[i] = p[i].getEntityState().inaction()) assertTrue(attacks[i].contains(p[i].currentAnimation()) && l.distanceTo(m.player) < 6 && swept[i] > 90);
			}
		}
		assertArrayEquals(new boolean[] {true, true}, attacked);
		assertArrayEquals(new boolean[] {true, true}, cooldown);
		assertTrue(ran[0] > 20 && ran[1] > 20, Arrays.toString(ran));
		// With the player in creative mode, a lycanth 3 blocks away never starts an attack over
		// 200 ticks.
		m.player.setGameMode(GameType.CREATIVE);
		LycanthPatch c = spawn("lycanth", 3);
		for (int t = 0; t < 200; t++, m.level.tick()) assertFalse(c.getEntityState().inaction());
	}

	@Test
	void graspAndBackstepChainByTargetDistance() {
		LycanthPatch p = spawn("unholy_lycanth", 3);
		// At distance 3 the grasp sometimes chains into the wide slash after 20 ticks; at 6 it
		// never does.
		assertEquals(Set.of(UNHOLY_LYCANTH_GRASP, UNHOLY_LYCANTH_WIDE_SLASH), outcomes(p, UNHOLY_LYCANTH_GRASP, 20, 3, 200));
		assertEquals(Set.of(UNHOLY_LYCANTH_GRASP), outcomes(p, UNHOLY_LYCANTH_GRASP, 20, 6, 30));
		// The backstep chains into guts reaper after 24 ticks at distance 6, but not at 9.
		assertEquals(Set.of(UNHOLY_LYCANTH_TWISTED_BACKSTEP, LYCANTH_GUTS_REAPER), outcomes(p, UNHOLY_LYCANTH_TWISTED_BACKSTEP, 24, 6, 200));
		assertEquals(Set.of(UNHOLY_LYCANTH_TWISTED_BACKSTEP), outcomes(p, UNHOLY_LYCANTH_TWISTED_BACKSTEP, 24, 9, 30));
		// With the target dead, neither chain fires.
		m.player.setHealth(0);
		assertEquals(Set.of(UNHOLY_LYCANTH_GRASP), outcomes(p, UNHOLY_LYCANTH_GRASP, 20, 3, 30));
		assertEquals(Set.of(UNHOLY_LYCANTH_TWISTED_BACKSTEP), outcomes(p, UNHOLY_LYCANTH_TWISTED_BACKSTEP, 24, 6, 30));
	}

	@Test
	void deathDropsItsMaskRarely() {
		LycanthPatch p = spawn("lycanth", 3), u = spawn("unholy_lycanth", -3);
		m.execute("/damage " + p.getOriginal().getId() + " 1000");
		assertSame(LYCANTH_DEATH, p.currentAnimation());
		List<ItemEntity> plain = drops(p, 5000);
		// 5000 fires must give between 30 and 250 masks, a rate between 0.6% and 5%, each landing
		// between x 3.125 and 3.875.
		assertTrue(plain.size() > 30 && plain.size() < 250, "" + plain.size());
		for (ItemEntity i : plain) assertTrue(i.getItem().is(WOMItems.CURSED_MASK.get()) && i.getX() >= 3.125 && i.getX() < 3.875);
		// The unholy variant stops at its first drop, so exactly one unholy mask is expected.
		List<ItemEntity> unholy = drops(u, 1000);
		assertEquals(1, unholy.size());
		assertTrue(unholy.get(0).getItem().is(WOMItems.UNHOLY_CURSED_MASK.get()));
	}

	@Test
	void howlTurnsToTheTargetAndStops() {
		LycanthPatch p = spawn("lycanth", 4);
		Lycanth l = p.getOriginal();
		p.playAnimationSynchronized(LYCANTH_HOWL, 0);
		// Velocity is set to 1, 1, 1 before the tick so the howl's overwrite can be seen.
		l.setDeltaMovement(1, 1, 1);
		p.getAnimator().tick();
		// One animator tick turns the lycanth at x 4 to yaw 90 and leaves its velocity at 0,
		// -0.01, 0.
		assertEquals(90, l.getYRot(), 1e-3);
		assertEquals("0.0 -0.01 0.0", l.getDeltaMovement().x + " " + l.getDeltaMovement().y + " " + l.getDeltaMovement().z);
		// Without a target the yaw stays at 0, while horizontal motion is still zeroed.
		l.setTarget(null);
		l.setDeltaMovement(1, 1, 1);
		l.setYRot(0);
		p.getAnimator().tick();
		assertEquals(0, l.getYRot());
		assertEquals(0, l.getDeltaMovement().horizontalDistance());
	}

	@Test
	void runAroundTargetGoalRunsThenAllowsAttacks() {
		LycanthPatch p = spawn("lycanth", 8);
		Lycanth l = p.getOriginal();
		// A standalone goal, so its timer and cooldown can be read directly.
		RunAroundTargetGoal<LycanthPatch> g = new RunAroundTargetGoal<>(p, 3, 4, 2, 3, LYCANTH_RUN);
		assertTrue(g.canUse());
		// disableRunAroundTarget blocks a new start but not a running goal, while a creative or
		// spectator target blocks both.
		p.disableRunAroundTarget = true;
		assertTrue(!g.canUse() && g.canContinueToUse());
		for (GameType mode : List.of(GameType.CREATIVE, GameType.SPECTATOR)) {
			m.player.setGameMode(mode);
			assertFalse(g.canUse() || g.canContinueToUse());
		}
		m.player.setGameMode(GameType.SURVIVAL);
		p.disableRunAroundTarget = false;
		g.tick();
		// The first tick sets timer 3 and cooldown -2, with attacks still off.
		assertEquals(List.of(3, -2, 0), List.of(g.timer, g.cooldown, p.canAttack ? 1 : 0));
		double speed = l.getDeltaMovement().horizontalDistance();
		// The mob runs at 0.75 blocks per tick, mostly along z.
		assertEquals(0.75, speed, 1e-6);
		assertTrue(Math.abs(l.getDeltaMovement().x / speed) < 0.2);
		p.playAnimationSynchronized(LYCANTH_RIGHT_CLAW, 0);
		// While an attack animation plays, the timer holds at 3.
		g.tick();
		assertEquals(3, g.timer);
		// 18 patch ticks end the claw, and the next goal tick restores the run animation.
		for (int i = 0; i < 18; i++) p.onTick();
		g.tick();
		assertTrue(g.timer == 3 && p.currentAnimation() == LYCANTH_RUN);
		// Five more ticks count the timer down to 0 and allow attacks while navigation is still
		// running.
		for (int i = 0; i < 5; i++) g.tick();
		assertTrue(g.timer == 0 && p.canAttack && !l.getNavigation().isDone());
		p.playAnimationSynchronized(LYCANTH_LEFT_CLAW, 0);
		g.tick();
		g.tick();
		// During the next attack the timer reaches -2. One tick later it resets to 3, attacks turn
		// off and navigation stops.
		assertTrue(g.timer == -2 && p.canAttack);
		g.tick();
		assertTrue(g.timer == 3 && !p.canAttack && l.getNavigation().isDone());
		// A dead or missing target ends the goal.
		m.player.setHealth(0);
		assertFalse(g.canUse() || g.canContinueToUse());
		l.setTarget(null);
		assertFalse(g.canUse());
	}

	@Test
	void lookAroundGivesWayToTargetAndTurningLock() {
		LycanthPatch p = spawn("lycanth", 8);
		Lycanth l = p.getOriginal();
		WOMRandomLookAroundGoal g = new WOMRandomLookAroundGoal(p);
		// With a target, canUse fails in all 500 tries, and without one it still fails while an
		// attack plays.
		for (int i = 0; i < 500; i++) assertFalse(g.canUse());
		l.setTarget(null);
		p.playAnimationSynchronized(LYCANTH_LEFT_CLAW, 0);
		for (int i = 0; i < 500; i++) assertFalse(g.canUse());
		p.playAnimationSynchronized(LYCANTH_IDLE, 0);
		boolean used = false;
		// In idle the random start passes within 3000 tries.
		for (int i = 0; i < 3000 && !used; i++) used = g.canUse();
		assertTrue(used);
		g.start();
		// A look lasts past 19 ticks and is over by 40.
		for (int i = 0; i < 19; i++) g.tick();
		assertTrue(g.canContinueToUse());
		for (int i = 0; i < 21; i++) g.tick();
		assertFalse(g.canContinueToUse());
		g.start();
		// An attack animation ends the look, and going back to idle does not resume it; a new
		// target also ends it.
		p.playAnimationSynchronized(LYCANTH_LEFT_CLAW, 0);
		assertFalse(g.canContinueToUse());
		g.tick();
		p.playAnimationSynchronized(LYCANTH_IDLE, 0);
		assertFalse(g.canContinueToUse());
		g.start();
		l.setTarget(m.player);
		assertFalse(g.canContinueToUse());
	}
}
