/*
 * Tests the Saulomonk patch by weapon. spawn puts a chosen ORBIT, NOVA or BLACKSTAR in its hand
 * and targets the test player. The tests then watch attack chains in ticked fights, call tryHurt
 * with plain, tagged or generic sources to see dodges, parries and steps, call applyStun by stun
 * type and strength, and check the low-health buff. Helpers play an animation and tick the patch
 * directly, or tick the world until a given animation appears, so each case starts from a known
 * animation.
 */
package renvitia.wom.world.entity.mobpatch;

import static org.junit.jupiter.api.Assertions.*;
import static renvitia.wom.gameasset.animations.entitys.AnimsSaulomonk.*;
import static yesman.epicfight.api.utils.AttackResult.ResultType.*;
import static yesman.epicfight.world.damagesource.StunType.*;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.Main;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.Test;
import renvitia.wom.world.entity.mob.Saulomonk;
import renvitia.wom.world.item.WOMItems;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.utils.AttackResult.ResultType;
import yesman.epicfight.registry.entries.*;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.damagesource.*;

class SaulomonkPatchTest {
	static final DeferredItem<Item> ORBIT = WOMItems.ORBIT, NOVA = WOMItems.NOVA, BLACKSTAR = WOMItems.BLACKSTAR;
	final Main m = new Main();
	/**
	 * Plain player attack source used as the ordinary hit in the dodge and parry tests.
	 */
	final DamageSource hit = m.level.damageSources().playerAttack(m.player);

	/**
	 * The spawn must roll one of the three weapons. A BLACKSTAR roll is discarded and respawned
	 * unless BLACKSTAR was asked for, so the other weapons go only onto a mob that didn't roll it;
	 * the retry has no cap.
	 */
	SaulomonkPatch spawn(int x, DeferredItem<Item> weapon) {
		Saulomonk s = (Saulomonk) m.level.getEntity(Integer.parseInt(m.execute("/summon wom:saulomonk " + x + " 64 0")));
		assertTrue(List.of(ORBIT.get(), NOVA.get(), BLACKSTAR.get()).contains(s.getMainHandItem().getItem()));
		if (s.getMainHandItem().is(BLACKSTAR.get()) && weapon != BLACKSTAR) {
			s.discard();
			return spawn(x, weapon);
		}
		s.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(weapon));
		s.setTarget(m.player);
		return EpicFightCapabilities.getEntityPatch(s, SaulomonkPatch.class);
	}

	/**
	 * Restarts the current weapon's idle animation and returns it, giving each hurt call the same
	 * starting state.
	 */
	AssetAccessor<?> idle(SaulomonkPatch p) {
		p.playAnimationSynchronized(p.getAnimator().getLivingAnimation(LivingMotions.IDLE), 0);
		return p.currentAnimation();
	}

	/**
	 * Plays a and runs the given number of patch ticks without ticking the world, placing the mob
	 * at a fixed point in the animation.
	 */
	void at(SaulomonkPatch p, AssetAccessor<? extends StaticAnimation> a, int ticks) {
		p.playAnimationSynchronized(a, 0);
		for (int i = 0; i < ticks; i++) p.onTick();
	}

	/**
	 * Checks before each world tick, up to 300 ticks, and fails if the animation never shows.
	 */
	void until(SaulomonkPatch p, Predicate<AssetAccessor<?>> done) {
		for (int i = 0; i < 300; i++, m.level.tick()) if (done.test(p.currentAnimation())) return;
		fail("never reached");
	}

	/**
	 * Copies the player hit into an Epic Fight source with one extra runtime damage tag.
	 */
	EpicFightDamageSource tagged(TagKey<DamageType> tag) {
		EpicFightDamageSource e = new EpicFightDamageSource(hit);
		e.addRuntimeTag(tag);
		return e;
	}

	/**
	 * Each hurt deals 5 damage, and only the result type is checked.
	 */
	ResultType hurt(SaulomonkPatch p, DamageSource s) { return p.tryHurt(s, 5).resultType; }

	@Test
	void fightsByItsWeaponFromTheStart() {
		// Health 1000 keeps the player alive through up to 3000 ticks of attacks.
		m.player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
		m.player.setHealth(1000);
		SaulomonkPatch p = spawn(3, NOVA);
		Saulomonk s = p.getOriginal();
		assertSame(SAULOMONK_NOVA_WALK, p.getAnimator().getLivingAnimation(LivingMotions.WALK));
		Map<Object, Set<Object>> next = new HashMap<>();
		// Records each animation change as a before-to-after pair, until both the fast stab and
		// the spin slash have been seen ending.
		for (int t = 0; t < 3000 && !(next.containsKey(SAULOMONK_NOVA_FAST_STAB) && next.containsKey(SAULOMONK_NOVA_SPIN_SLASH)); t++) {
			AssetAccessor<?> before = p.currentAnimation();
			m.level.tick();
			if (p.currentAnimation() != before) next.computeIfAbsent(before, k -> new HashSet<>()).add(p.currentAnimation());
		}
		// Both lead only into the spin double slash.
		assertEquals(Set.of(SAULOMONK_NOVA_SPIN_DOUBLE_SLASH), next.get(SAULOMONK_NOVA_FAST_STAB));
		assertEquals(Set.of(SAULOMONK_NOVA_SPIN_DOUBLE_SLASH), next.get(SAULOMONK_NOVA_SPIN_SLASH));
		// Changing the held item changes the idle animation at once, with no tick.
		s.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ORBIT));
		assertSame(SAULOMONK_ORBIT_IDLE, p.getAnimator().getLivingAnimation(LivingMotions.IDLE));
		idle(p);
		// With dash attacks off and the mob 16 blocks out, the next choice is the beam. Starting
		// it turns dash back on and the beam off.
		p.canDashAttack = false;
		s.moveTo(16, 64, 0, 0, 0);
		until(p, a -> a == SAULOMONK_ORBIT_BEAM);
		assertTrue(p.canDashAttack && !p.canBeamAttack);
		float health = m.player.getHealth();
		double x = s.getX();
		m.execute("/tick 20");
		// Over 20 ticks the beam hurts the player while the mob moves less than one block on x.
		assertTrue(m.player.getHealth() < health && Math.abs(s.getX() - x) < 1);
		until(p, a -> a == SAULOMONK_ORBIT_REACHING_DASH);
		// The reaching dash starts within 6 blocks and clears canDashAttack; one tick later the
		// beam is available again.
		assertTrue(s.distanceTo(m.player) <= 6 && !p.canDashAttack);
		m.level.tick();
		assertTrue(p.canBeamAttack);
		s.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BLACKSTAR));
		assertSame(SAULOMONK_BLACKSTAR_IDLE, p.getAnimator().getLivingAnimation(LivingMotions.IDLE));
		// Holding BLACKSTAR sets disableDashAttack.
		assertTrue(p.disableDashAttack);
		s.moveTo(16, 64, 0, 0, 0);
		until(p, a -> a == SAULOMONK_BLACKSTAR_CHARGING);
		m.execute("/tick 10");
		// Ten ticks into charging, the mob faces yaw 90 within one degree.
		assertEquals(0, Mth.wrapDegrees(s.getYRot() - 90), 1);
	}

	@Test
	void novaDodgesPlainAttacksOnly() {
		SaulomonkPatch p = spawn(3, NOVA);
		Set<ResultType> seen = new HashSet<>();
		for (int i = 0; i < 200 && seen.size() < 2; i++) {
			AssetAccessor<?> before = idle(p);
			ResultType r = hurt(p, hit);
			seen.add(r);
			// A plain hit while idle either misses with one of three dodges or lands with the idle
			// animation unchanged.
			assertTrue(r == MISSED ? List.of(SAULOMONK_NOVA_DODGE_BACKWARD, SAULOMONK_NOVA_DODGE_LEFT, SAULOMONK_NOVA_DODGE_RIGHT).contains(p.currentAnimation()) : r == SUCCESS && p.currentAnimation() == before);
		}
		assertEquals(Set.of(MISSED, SUCCESS), seen);
		// Hits land when tagged bypass-dodge, when generic, during a light hit reaction, and 4
		// ticks into the fast stab while attacking.
		for (int i = 0; i < 20; i++) {
			idle(p);
			assertEquals(SUCCESS, hurt(p, tagged(EpicFightDamageTypeTags.BYPASS_DODGE)));
			assertEquals(SUCCESS, hurt(p, m.level.damageSources().generic()));
			at(p, SAULOMONK_HIT_LIGHT, 0);
			assertEquals(SUCCESS, hurt(p, hit));
			at(p, SAULOMONK_NOVA_FAST_STAB, 4);
			assertTrue(p.getEntityState().attacking());
			assertEquals(SUCCESS, hurt(p, hit));
		}
		// With no target the nova never dodges.
		p.getOriginal().setTarget(null);
		for (int i = 0; i < 20; i++) assertEquals(SUCCESS, hurt(p, hit));
	}

	@Test
	void orbitParriesAndStepsAside() {
		SaulomonkPatch p = spawn(3, ORBIT);
		Set<ResultType> seen = new HashSet<>();
		for (int i = 0; i < 200 && seen.size() < 2; i++) {
			idle(p);
			ResultType r = hurt(p, hit);
			seen.add(r);
			// From idle, a plain hit is either blocked into the first parry or lands.
			assertTrue(r == BLOCKED ? p.currentAnimation() == SAULOMONK_ORBIT_PARRY_1 : r == SUCCESS);
		}
		assertEquals(Set.of(BLOCKED, SUCCESS), seen);
		// A hit 11 ticks into parry 1 is blocked into parry 2, and one 17 ticks into parry 2 is
		// blocked into the counter. One 2 ticks into the counter is blocked and restarts it at
		// elapsed time 0.
		at(p, SAULOMONK_ORBIT_PARRY_1, 11);
		assertEquals(BLOCKED, hurt(p, hit));
		assertSame(SAULOMONK_ORBIT_PARRY_2, p.currentAnimation());
		at(p, SAULOMONK_ORBIT_PARRY_2, 17);
		assertEquals(BLOCKED, hurt(p, hit));
		assertSame(SAULOMONK_ORBIT_PARRY_COUNTER, p.currentAnimation());
		at(p, SAULOMONK_ORBIT_PARRY_COUNTER, 2);
		assertEquals(BLOCKED, hurt(p, hit));
		assertEquals(0, p.getElapsedTime());
		seen.clear();
		for (int i = 0; i < 200 && seen.size() < 2; i++) {
			// During a light hit reaction the orbit can instead step away into one of three mad
			// stance steps, reported as MISSED.
			at(p, SAULOMONK_HIT_LIGHT, 0);
			ResultType r = hurt(p, hit);
			seen.add(r);
			assertTrue(r == MISSED ? List.of(SAULOMONK_ORBIT_MAD_STANCE_FRONTSTEP, SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_LEFT, SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_RIGHT).contains(p.currentAnimation()) : r == SUCCESS);
		}
		assertEquals(Set.of(MISSED, SUCCESS), seen);
		EpicFightDamageSource puncture = tagged(EpicFightDamageTypeTags.GUARD_PUNCTURE);
		// Guard puncture and generic damage pass through parry 1 without changing the animation. A
		// puncture with NEUTRALIZE stun turns it into the blackout reaction.
		for (int i = 0; i < 20; i++) {
			at(p, SAULOMONK_ORBIT_PARRY_1, 0);
			assertEquals(SUCCESS, hurt(p, puncture));
			assertEquals(SUCCESS, hurt(p, m.level.damageSources().generic()));
			assertSame(SAULOMONK_ORBIT_PARRY_1, p.currentAnimation());
		}
		puncture.setStunType(NEUTRALIZE);
		assertEquals(SUCCESS, hurt(p, puncture));
		assertSame(SAULOMONK_HIT_BLACKOUT, p.currentAnimation());
	}

	@Test
	void stunsByTypeUnlessImmuneOrResisting() {
		SaulomonkPatch p = spawn(3, ORBIT);
		Saulomonk s = p.getOriginal();
		// Base stun armor is 6.
		assertEquals(6, s.getAttributeValue(EpicFightAttributes.STUN_ARMOR));
		idle(p);
		// 40 damage from /damage plays the light hit reaction.
		m.execute("/damage " + s.getId() + " 40");
		assertSame(SAULOMONK_HIT_LIGHT, p.currentAnimation());
		// Each row gives a stun type, a strength and the expected reaction, and null means the
		// stun is refused and the animation stays. NONE moves from the light to the medium
		// reaction between 1.5 and 1.6.
		Object[][] cases = {{NONE, 1.5F, SAULOMONK_HIT_LIGHT}, {NONE, 1.6F, SAULOMONK_HIT_MEDIUM}, {SHORT, 1F, SAULOMONK_HIT_HOLD}, {KNOCKDOWN, 1F, SAULOMONK_HIT_MEDIUM}, {LONG, 1F, null}, {HOLD, 1F, null}};
		for (Object[] c : cases) {
			AssetAccessor<?> before = idle(p);
			s.setDeltaMovement(1, 1, 1);
			p.cancelKnockback = false;
			assertEquals(c[2] != null, p.applyStun((StunType) c[0], (float) c[1]));
			assertSame(c[2] != null ? c[2] : before, p.currentAnimation());
			// Knockback is cancelled and velocity zeroed in every case, refused stuns included.
			assertTrue(p.cancelKnockback && s.getDeltaMovement().lengthSqr() == 0);
		}
		at(p, SAULOMONK_HIT_HOLD, 0);
		// During the hold reaction NONE and SHORT are refused, but KNOCKDOWN still switches to the
		// medium reaction.
		assertFalse(p.applyStun(NONE, 1) || p.applyStun(SHORT, 1));
		assertTrue(p.applyStun(KNOCKDOWN, 1));
		assertSame(SAULOMONK_HIT_MEDIUM, p.currentAnimation());
		// Stun immunity refuses NONE, SHORT and KNOCKDOWN.
		s.addEffect(new MobEffectInstance(EpicFightMobEffects.STUN_IMMUNITY, 100));
		idle(p);
		assertFalse(p.applyStun(NONE, 1) || p.applyStun(SHORT, 1) || p.applyStun(KNOCKDOWN, 1));
		SaulomonkPatch b = spawn(6, BLACKSTAR);
		// Resistance at amplifier 1 with infinite duration makes NONE during hold a random
		// outcome: a light reaction or a refusal, and 300 tries must see both.
		b.getOriginal().addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, -1, 1));
		Set<Boolean> stunned = new HashSet<>();
		for (int i = 0; i < 300 && stunned.size() < 2; i++) {
			at(b, SAULOMONK_HIT_HOLD, 0);
			boolean r = b.applyStun(NONE, 1);
			stunned.add(r);
			assertSame(r ? SAULOMONK_HIT_LIGHT : SAULOMONK_HIT_HOLD, b.currentAnimation());
		}
		assertEquals(Set.of(true, false), stunned);
	}

	@Test
	void buffsOnceBelowHalfHealthByWeapon() {
		// Creative mode and no target keep the four monks out of combat. The first three hold
		// ORBIT, NOVA and BLACKSTAR at health 60, and the fourth holds ORBIT at 80.
		m.player.setGameMode(GameType.CREATIVE);
		List<DeferredItem<Item>> weapons = List.of(ORBIT, NOVA, BLACKSTAR);
		List<?> buffing = List.of(SAULOMONK_ORBIT_BUFFING, SAULOMONK_NOVA_BUFFING, SAULOMONK_BLACKSTAR_BUFFING);
		List<MobEffectInstance> effects = new ArrayList<>();
		SaulomonkPatch[] p = new SaulomonkPatch[4];
		for (int i = 0; i < 4; i++) {
			p[i] = spawn(3 * i - 6, weapons.get(i % 3));
			p[i].getOriginal().setTarget(null);
			p[i].getOriginal().setHealth(i < 3 ? 60 : 80);
		}
		// After 30 ticks the three at 60 health are buffing, with no tag and no strength, speed or
		// resistance yet.
		m.execute("/tick 30");
		for (int i = 0; i < 3; i++) {
			Saulomonk s = p[i].getOriginal();
			assertSame(buffing.get(i), p[i].currentAnimation());
			assertTrue(s.getTags().isEmpty() && !s.hasEffect(MobEffects.DAMAGE_BOOST) && !s.hasEffect(MobEffects.MOVEMENT_SPEED) && !s.hasEffect(MobEffects.DAMAGE_RESISTANCE));
		}
		// After 40 more ticks those three carry wom_saulomonk_buffed and have left the buff
		// animation. All four, including the one at 80, have regeneration at amplifier 2 and have
		// gained health.
		m.execute("/tick 40");
		for (int i = 0; i < 4; i++) {
			Saulomonk s = p[i].getOriginal();
			assertEquals(i < 3, s.getTags().contains("wom_saulomonk_buffed"));
			assertFalse(buffing.contains(p[i].currentAnimation()));
			assertEquals(2, s.getEffect(MobEffects.REGENERATION).getAmplifier());
			assertTrue(s.getHealth() > (i < 3 ? 60 : 80));
		}
		// The weapon decides the extra effect: ORBIT gets strength at amplifier 1, NOVA speed and
		// haste, and BLACKSTAR resistance at amplifier 1. The fourth, at 80, has no strength.
		assertEquals(1, p[0].getOriginal().getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
		assertTrue(p[1].getOriginal().hasEffect(MobEffects.MOVEMENT_SPEED) && p[1].getOriginal().hasEffect(MobEffects.DIG_SPEED));
		assertEquals(1, p[2].getOriginal().getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
		assertFalse(p[3].getOriginal().hasEffect(MobEffects.DAMAGE_BOOST));
	}
}
