/*
 * Drives the wom:lupus_rex mob through a live server held in Main. Each test summons wolves by
 * command, feeds them items or chat lines through m.execute, and advances time with /tick or level
 * ticks. It then reads commands, targeting, strategy, attributes and animations back from the
 * entity and its Epic Fight patch. The helpers hide the command strings, and pick runs the
 * owner-driven target choice directly, so one case can be checked without ticking the world. Each
 * test gets a fresh Main from start, so no entity or chat state carries over between tests.
 */
package renvitia.wom.world.entity.mob;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;
import renvitia.wom.gameasset.animations.entitys.AnimsLupus;
import renvitia.wom.world.entity.WOMEntities;
import renvitia.wom.world.entity.mobpatch.LupusRexPatch;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

class LupusRexTest {
	/**
	 * Rebuilt before every test, so each summon lands in a level holding only that test's
	 * entities.
	 */
	Main m;

	@BeforeEach
	void start() { m = new Main(); }

	/**
	 * The summon command's output is parsed as the new entity's id and resolved in the same level
	 * to get the live entity.
	 */
	Entity spawn(String id, double x, double y, double z) { return m.level.getEntity(Integer.parseInt(m.execute("/summon " + id + " " + x + " " + y + " " + z))); }
	LupusRex lupus(double x, double z) { return (LupusRex) spawn("wom:lupus_rex", x, 64, z); }
	/**
	 * Taming goes through tameWithName with the test player as owner, the same player that chat
	 * orders and /use come from.
	 */
	LupusRex tamed(double x, double z) { LupusRex l = lupus(x, z); l.tameWithName(m.player); return l; }
	Mob mob(String id, double x, double z) { return (Mob) spawn("minecraft:" + id, x, 64, z); }
	/**
	 * Writes the synced COMMAND value directly, skipping the chat and click paths, to set a
	 * starting order.
	 */
	void cmd(LupusRex l, int c) { l.getEntityData().set(LupusRex.COMMAND, c); }
	LupusRexPatch patch(LupusRex l) { return EpicFightCapabilities.getEntityPatch(l, LupusRexPatch.class); }
	void tick(int n) { m.execute("/tick " + n); }
	/**
	 * A null item empties the main hand; otherwise the item is given first. Then /use interacts
	 * with the entity, with sneak appended as a flag, and the command output is returned for
	 * checks such as SUCCESS or a status line.
	 */
	String use(Entity e, String item, boolean sneak) {
		if (item == null) m.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		else m.execute("/give minecraft:" + item);
		return m.execute("/use " + e.getId() + (sneak ? " sneak" : ""));
	}
	/**
	 * Inclusive range check with 1e-6 slack, so bounds such as 13.9 still match after
	 * float-to-double rounding.
	 */
	void in(double v, double lo, double hi) { assertTrue(v >= lo - 1e-6 && v <= hi + 1e-6, v + " not in " + lo + ".." + hi); }
	/**
	 * Fails on a null position, which getOriginalSitPosition returns once the sit spot is cleared.
	 */
	void near(Vec3 a, Vec3 b) { assertTrue(a != null && a.distanceToSqr(b) < 1e-6, a + " vs " + b); }
	/**
	 * Base values are read rather than current values, so the ranges test only what was rolled;
	 * the child test reuses these bounds.
	 */
	void attrs(LivingEntity l) {
		in(l.getAttributeBaseValue(Attributes.MAX_HEALTH), 70, 98);
		in(l.getAttributeBaseValue(Attributes.MOVEMENT_SPEED), 0.2375, 0.4625);
		in(l.getAttributeBaseValue(Attributes.JUMP_STRENGTH), 0.6, 1.2);
		in(l.getAttributeBaseValue(Attributes.ATTACK_DAMAGE), 7, 13.9);
	}
	/**
	 * Collects getCommand for several wolves in argument order, so one assertion covers a whole
	 * chat broadcast.
	 */
	List<Integer> orders(LupusRex... ls) { List<Integer> r = new ArrayList<>(); for (LupusRex l : ls) r.add(l.getCommand()); return r; }
	/**
	 * Sets targeting and strategy, then asks the wolf to choose with the test player as owner, and
	 * returns what it now targets, or null. Choices change target tags on the mobs, so calls
	 * within one test build on each other.
	 */
	LivingEntity pick(LupusRex l, int targeting, int strategy) {
		l.setTargeting(targeting, true);
		l.setStrategy(strategy, true);
		l.HandleAttackableTarget(m.player);
		return l.getTarget();
	}

	@Test
	void job1SpawnsWithRandomAttributesAndNaturalBabies() {
		LupusRex l = lupus(2, 0);
		attrs(l);
		assertEquals(l.getMaxHealth(), l.getHealth());
		assertFalse(l.isBaby());
		Set<Boolean> babies = new HashSet<>();
		Set<Double> speeds = new HashSet<>();
		// Stops once both a baby and an adult have appeared. Up to 200 natural spawns are tried,
		// and every one must still fall in the attribute ranges.
		for (int i = 0; i < 200 && babies.size() < 2; i++) {
			LupusRex n = WOMEntities.LUPUS_REX.get().create(m.level);
			// create plus finalizeSpawn with NATURAL is the path that can roll a baby, while the
			// /summon above gave an adult.
			n.finalizeSpawn(m.level, m.level.getCurrentDifficultyAt(m.player.blockPosition()), MobSpawnType.NATURAL, null);
			attrs(n);
			babies.add(n.isBaby());
			speeds.add(n.getAttributeBaseValue(Attributes.MOVEMENT_SPEED));
		}
		assertEquals(2, babies.size());
		// More than one distinct speed shows the base speed is rolled per wolf.
		assertTrue(speeds.size() > 1);
	}

	@Test
	void job2FoodHealsAndAgesAndGoldenAppleTamesOrBreeds() {
		LupusRex b = lupus(2, 0);
		b.setAge(-24000);
		b.setHealth(50);
		// Beef on a baby at 50 health returns SUCCESS, heals 4 (50 to 54) and moves its age from
		// -24000 to -22800, a 1200-tick step.
		assertEquals("SUCCESS", use(b, "beef", false));
		assertEquals(54, b.getHealth(), 1e-4);
		assertEquals(-22800, b.getAge());
		LupusRex l = lupus(-2, 0);
		// After losing three quarters of its max health, the golden apple tames the wolf: it gets
		// command -1, the player as owner and the oath animation.
		m.execute("/damage " + l.getId() + " " + l.getMaxHealth() * 0.75F);
		use(l, "enchanted_golden_apple", false);
		assertTrue(l.isTamed());
		assertEquals(-1, l.getCommand());
		assertEquals(m.player.getUUID(), l.getOwnerUUID());
		assertSame(AnimsLupus.LUPUS_REX_OATH, patch(l).currentAnimation());
		// At full health the same apple sets love mode instead and leaves the wolf untamed.
		LupusRex a = lupus(0, 2);
		use(a, "enchanted_golden_apple", false);
		assertTrue(a.isInLove());
		assertFalse(a.isTamed());
	}

	@Test
	void job3ObeysChatOrders() {
		LupusRex l = tamed(2, 0);
		// Chat lines go through m.execute without a slash. Each order word maps to a command
		// value, and sequi also plays the bark animation.
		m.execute("lupus sequi");
		assertEquals(3, l.getCommand());
		assertSame(AnimsLupus.LUPUS_REX_BARK, patch(l).currentAnimation());
		// mane stores the wolf's current position as its sit spot.
		m.execute("lupus mane");
		assertEquals(1, l.getCommand());
		near(l.position(), l.getOriginalSitPosition());
		m.execute("lupus veni");
		assertEquals(2, l.getCommand());
		m.execute("lupus vagare");
		assertEquals(0, l.getCommand());
		// The second and third words set targeting 2 and strategy 1.
		m.execute("lupus custos minax alius");
		assertEquals(List.of(2, 1), List.of(l.getTargeting(), l.getStrategy()));
		// Reloading the wolf from its own saved tag must not stop later chat orders from working.
		l.load(l.saveWithoutId(new CompoundTag()));
		m.execute("lupus impetus omnis proxi");
		// impetus gives targeting -3, and with omnis it adds the wom_lupus_target:any tag to the
		// wolf itself.
		assertEquals(List.of(-3, 3, Set.of("wom_lupus_target:any")), List.of(l.getTargeting(), l.getStrategy(), l.getTags()));
		// good boy sets command 4 and clears the sit spot.
		m.execute("lupus good boy");
		assertEquals(4, l.getCommand());
		assertNull(l.getOriginalSitPosition());
		m.execute("lupus sequi");
		// The misspelled seqi produces empty output, and the wolf reads command 4 afterwards.
		assertEquals(List.of("", 4), List.of(m.execute("lupus seqi"), l.getCommand()));
	}

	@Test
	void job4ObeysClicksMountsAndReportsStatus() {
		LupusRex l = tamed(2, 0);
		// Command -1 is the state right after taming; clicks with a stick, an iron sword and an
		// iron pickaxe then set 2, 3 and 1.
		cmd(l, -1);
		use(l, "stick", false);
		assertEquals(2, l.getCommand());
		use(l, "iron_sword", false);
		assertEquals(3, l.getCommand());
		use(l, "iron_pickaxe", false);
		assertEquals(1, l.getCommand());
		near(l.position(), l.getOriginalSitPosition());
		// An empty-hand click mounts the player and sets command 3.
		use(l, null, false);
		assertEquals(3, l.getCommand());
		assertSame(l, m.player.getVehicle());
		// The player dismounts before the sneaking empty-hand click, which prints the status line
		// and plays the pet animation.
		m.player.stopRiding();
		String out = use(l, null, true);
		assertTrue(out.contains("Your unnamed companion is ordered to follow."), out);
		assertSame(AnimsLupus.LUPUS_REX_PET, patch(l).currentAnimation());
	}

	@Test
	void job5DefendsOwnerFromMonstersButNeverCompanions() {
		LupusRex l = tamed(2, 0), o = tamed(0, 3);
		// With custos hostilis proxi the wolf picks the creeper on its own within two ticks.
		m.execute("lupus custos hostilis proxi");
		Mob c = mob("creeper", 6, 0);
		tick(2);
		assertSame(c, l.getTarget());
		// A wolf of the same owner can't be attacked: canAttack is false, and a forced target is
		// dropped after one tick.
		assertFalse(l.canAttack(o));
		l.setTarget(o);
		tick(1);
		assertNotSame(o, l.getTarget());
		// Even with targeting 3 and strategy 3, the choice lands on the creeper rather than
		// companion o.
		assertSame(c, pick(l, 3, 3));
	}

	@Test
	void job6MovesByItsGoals() {
		// Each wolf tests one goal: come (2), follow (3), untamed roaming, swimming, a tamed
		// parent with a baby six blocks away, and the two lovers p1 and p2.
		LupusRex come = tamed(60, 0), follow = tamed(0, 20), roam = lupus(-20, -20), swim = tamed(20, -20);
		LupusRex parent = tamed(-40, 40), baby = lupus(-46, 40), p1 = lupus(40, 10), p2 = lupus(40, 40);
		cmd(come, 2);
		cmd(follow, 3);
		cmd(parent, -1);
		cmd(swim, -1);
		baby.setAge(-24000);
		p1.setInLove(m.player);
		p2.setInLove(m.player);
		// Water placed at swim's feet must make it rise above y 64.5 and get wet while it holds
		// command -1.
		m.level.setBlockAndUpdate(swim.blockPosition(), Blocks.WATER.defaultBlockState());
		tick(2);
		// Two ticks are enough for the come order to bring a wolf that started 60 blocks out to
		// within 6 blocks of the player.
		assertTrue(come.distanceTo(m.player) < 6);
		Vec3 from = roam.position();
		double top = 0, closest = 99;
		boolean wet = false;
		// Runs at least 100 ticks so the swim, baby and breeding checks get time. It runs at most
		// 3000 while waiting for the untamed wolf to move at all.
		for (int i = 0; i < 3000 && (i < 100 || roam.position().distanceToSqr(from) == 0); i++) {
			m.level.tick();
			top = Math.max(top, swim.getY());
			wet |= swim.isWet();
			closest = Math.min(closest, baby.distanceTo(parent));
		}
		// Arriving turns the come order into command 0.
		assertEquals(0, come.getCommand());
		assertTrue(follow.distanceTo(m.player) < 12);
		assertTrue(roam.position().distanceToSqr(from) > 0);
		assertTrue(top > 64.5 && wet);
		// The baby must pass within 3.5 blocks of its tamed parent, and the lovers must leave at
		// least one baby in the 60-block box around them.
		assertTrue(closest < 3.5);
		assertTrue(m.level.getEntitiesOfClass(LupusRex.class, AABB.ofSize(new Vec3(40, 64, 25), 60, 20, 60), e -> e.isBaby()).size() > 0);
	}

	@Test
	void job6AvengesItsOwnerAndAlertsOthers() {
		LupusRex l = tamed(2, 0), n = lupus(4, 0), k = lupus(4, 2);
		Mob a = mob("wolf", 8, 0), b = mob("wolf", 8, 4);
		// Damage credited to wolf a makes the tamed wolf target a.
		m.player.hurt(m.level.damageSources().mobAttack(a), 1);
		tick(2);
		assertSame(a, l.getTarget());
		// A cleared target is not picked up again from the same hurt within two ticks.
		l.setTarget(null);
		tick(2);
		assertNull(l.getTarget());
		// The owner's last attacker is reset, so the next target can only come from the owner's
		// own hit on b.
		m.player.setLastHurtByMob(null);
		m.player.attack(b);
		tick(2);
		assertSame(b, l.getTarget());
		// Hurting the untamed wolf n brings both n and its neighbour k onto a.
		n.hurt(m.level.damageSources().mobAttack(a), 1);
		tick(2);
		assertSame(a, n.getTarget());
		assertSame(a, k.getTarget());
	}

	@Test
	void job6BitesTheMobThatHurtItsOwnerWithItsOwnDamage() {
		LupusRex l = tamed(2, 0);
		cmd(l, 3);
		Mob y = (Mob) spawn("wom:lycanth", 6, 64, 0);
		m.player.hurt(m.level.damageSources().mobAttack(y), 1);
		tick(20);
		// With command 3 the wolf goes after the lycanth that hurt its owner. After 20 ticks the
		// lycanth has lost exactly the wolf's ATTACK_DAMAGE, a single bite.
		assertEquals(y.getMaxHealth() - l.getAttributeValue(Attributes.ATTACK_DAMAGE), y.getHealth(), 1e-3);
	}

	@Test
	void job7ChildInheritsBlendedAttributesAndOwner() {
		LupusRex a = tamed(2, 0), b = tamed(2, 2);
		// Parent base health of 80 and 90 gives a child range of 75.8 to 94.2, the same values the
		// direct createOffspringAttribute checks expect for these parents.
		a.getAttribute(Attributes.MAX_HEALTH).setBaseValue(80);
		b.getAttribute(Attributes.MAX_HEALTH).setBaseValue(90);
		a.setHealth(80);
		b.setHealth(90);
		// Both parents are at full health before feeding, so the apples breed rather than tame, as
		// in job2.
		tick(1);
		use(a, "enchanted_golden_apple", false);
		use(b, "enchanted_golden_apple", false);
		List<LupusRex> kids = List.of();
		// Waits up to 100 ticks for a baby, then two more ticks, so a second baby would also be
		// counted.
		for (int i = 0; i < 100 && kids.isEmpty(); i++) {
			m.level.tick();
			kids = m.level.getEntitiesOfClass(LupusRex.class, AABB.ofSize(m.player.position(), 40, 40, 40), e -> e.isBaby());
		}
		tick(2);
		kids = m.level.getEntitiesOfClass(LupusRex.class, AABB.ofSize(m.player.position(), 40, 40, 40), e -> e.isBaby());
		assertEquals(1, kids.size());
		LupusRex c = kids.get(0);
		attrs(c);
		in(c.getAttributeBaseValue(Attributes.MAX_HEALTH), 75.8, 94.2);
		// The child takes the parents' owner, and both parents leave love mode.
		assertEquals(m.player.getUUID(), c.getOwnerUUID());
		assertFalse(a.isInLove() || b.isInLove());
	}

	@Test
	void job8SavesAndLoadsOrdersAndLessons() {
		LupusRex l = tamed(2, 0);
		l.setCustomName(Component.literal("rex"));
		m.execute("lupus mane");
		m.execute("lupus custos minax vario");
		// Lessons are public fields and PLAYFUL is synced data. learnRunAround is left false, so a
		// false flag must survive too.
		l.learnJump = l.learnDodge = true;
		l.getEntityData().set(LupusRex.PLAYFUL, true);
		l.setSleeping(true);
		// The /data dump shows the NBT keys Command, Targeting and Strategy, and LearnJump stored
		// as a byte.
		String data = m.execute("/data " + l.getId());
		assertTrue(data.contains("Command:1,") && data.contains("Targeting:2,") && data.contains("Strategy:2,") && data.contains("LearnJump:1b"), data);
		// Loading into a fresh, unsummoned wolf shows that the state comes from the tag alone.
		LupusRex f = WOMEntities.LUPUS_REX.get().create(m.level);
		f.load(l.saveWithoutId(new CompoundTag()));
		assertEquals(List.of(1, 2, 2, true, false, true, true, true, true), List.of(f.getCommand(), f.getTargeting(), f.getStrategy(), f.learnJump, f.learnRunAround, f.learnDodge, f.isPlayful(), f.isSleeping(), f.isTamed()));
		assertEquals(m.player.getUUID(), f.getOwnerUUID());
		assertEquals("rex", f.getCustomName().getString());
		assertEquals(l.getAttributeBaseValue(Attributes.JUMP_STRENGTH), f.getAttributeBaseValue(Attributes.JUMP_STRENGTH));
		// The sit spot saved by mane is restored as the original wolf's position.
		near(l.position(), f.getOriginalSitPosition());
	}

	@Test
	void job9CarriesRiderSharesFallDamageAndMakesSounds() {
		// Spawned at y 120 so that the mounted fall hurts both wolf and rider.
		LupusRex l = (LupusRex) spawn("wom:lupus_rex", 2, 120, 0);
		l.tameWithName(m.player);
		m.player.moveTo(0, 120, 0, 0, 0);
		use(l, null, false);
		assertSame(l, m.player.getVehicle());
		// Ticks until the wolf lands, at most 100 times.
		for (int i = 0; i < 100 && !l.onGround(); i++) m.level.tick();
		float lost = l.getMaxHealth() - l.getHealth();
		assertTrue(lost > 0);
		// Fall damage is shared: the rider loses exactly as much health as the wolf.
		assertEquals(lost, m.player.getMaxHealth() - m.player.getHealth(), 1e-4);
		// The rider sits 0.7 above the wolf and 0.2 off it horizontally.
		assertEquals(l.getY() + 0.7, m.player.getY(), 1e-4);
		assertEquals(0.2, Math.hypot(m.player.getX() - l.getX(), m.player.getZ() - l.getZ()), 1e-4);
		assertEquals((float) l.getAttributeValue(Attributes.MOVEMENT_SPEED), l.getRiddenSpeed(m.player));
		// Forward input zza = 1, with the player at yaw 0, must move the wolf more than 3 blocks
		// along +Z in 10 ticks.
		m.player.zza = 1;
		double z = l.getZ();
		tick(10);
		assertTrue(l.getZ() - z > 3);
		l.setTarget(mob("creeper", 8, 0));
		// A target switches the ambient sound to a growl, and sleeping silences it.
		assertSame(SoundEvents.WOLF_GROWL, l.getAmbientSound());
		l.setSleeping(true);
		assertNull(l.getAmbientSound());
		// Pitch is random, within 0.6 to 1.0 for an adult and 1.5 to 1.9 at age -1000; each of 50
		// samples must stay in range.
		for (int i = 0; i < 50; i++) in(l.getVoicePitch(), 0.6, 1.0);
		l.setAge(-1000);
		for (int i = 0; i < 50; i++) in(l.getVoicePitch(), 1.5, 1.9);
	}

	@Test
	void chatParserAddressesNamesCombinesWordsAndConfuses() {
		LupusRex r = tamed(2, 0), u = tamed(-2, 0), b = tamed(0, 2), x = lupus(0, -2);
		r.setCustomName(Component.literal("rex"));
		b.setAge(-24000);
		// Matching ignores case, and the keyword need not open the line. hey Lupus SEQUI orders
		// every tamed wolf, the baby included, while untamed x stays at 0.
		m.execute("hey Lupus SEQUI");
		assertEquals(List.of(3, 3, 3, 0), orders(r, u, b, x));
		m.execute("lupus custos omnis proxi");
		// Targeting and strategy words skip baby b and untamed x, which keep 0.
		assertEquals(List.of(3, 3, 3, 0, 0, 0), List.of(r.getTargeting(), u.getTargeting(), r.getStrategy(), b.getTargeting(), b.getStrategy(), x.getTargeting()));
		// A name after lupus addresses only that wolf: rex takes mane while the others keep 3.
		m.execute("lupus rex mane");
		assertEquals(List.of(1, 3, 3), orders(r, u, b));
		// fido matches no name here: unnamed u takes the order, while named r and baby b keep
		// theirs.
		m.execute("lupus fido vagare");
		assertEquals(List.of(1, 0, 3), orders(r, u, b));
		// One line can carry a command and a targeting word together. The baby takes the command
		// but keeps targeting 0.
		m.execute("lupus vagare impetus");
		assertEquals(List.of(0, 0, 0), orders(r, u, b));
		assertEquals(List.of(-3, -3, 0), List.of(r.getTargeting(), u.getTargeting(), b.getTargeting()));
		m.execute("lupus sequi consilium alius");
		m.execute("lupus scopus hostilis");
		// scopus hostilis gives targeting -1 and keeps strategy 1 from the line before; the baby's
		// strategy stays 0.
		assertEquals(List.of(3, 3, 3, -1, 1, 0), List.of(r.getCommand(), u.getCommand(), b.getCommand(), r.getTargeting(), r.getStrategy(), b.getStrategy()));
		// An unknown word after sequi, impetus or custos leaves commands unchanged.
		m.execute("lupus sequi blah");
		m.execute("lupus impetus blah");
		m.execute("lupus custos blah");
		assertEquals(List.of(3, 3, 3), orders(r, u, b));
		// After a name, an unknown word sets that wolf to 4 and clears its sit spot.
		m.execute("lupus rex blah");
		assertEquals(List.of(4, 3, 3), orders(r, u, b));
		assertNull(r.getOriginalSitPosition());
		// scopus with an unknown word sets u to 4, while baby b keeps 3.
		m.execute("lupus scopus blah");
		assertEquals(List.of(4, 4, 3), orders(r, u, b));
		// After u is put back to 0, consilium with an unknown word returns it to 4.
		cmd(u, 0);
		m.execute("lupus consilium blah");
		assertEquals(List.of(4, 4, 3), orders(r, u, b));
		// A bare scopus and a named consilium with nothing after it both produce empty output.
		assertEquals("", m.execute("lupus scopus") + m.execute("lupus rex consilium"));
	}

	@Test
	void targetChoiceByKindModeStrategyAndTags() {
		LupusRex l = tamed(25, 25);
		// Wolf w stands at x 2, creeper c1 at x 4 and creeper c2 at x 8.
		Mob c1 = mob("creeper", 4, 0), c2 = mob("creeper", 8, 0), w = mob("wolf", 2, 0);
		// A chosen mob carries a wom_lupus_target tag with the choosing wolf's UUID; other stands
		// for a different wolf's claim.
		String mine = "wom_lupus_target:" + l.getStringUUID(), other = "wom_lupus_target:" + UUID.randomUUID();
		// Targeting 1 with strategy 3 picks the nearer creeper c1 and tags it with mine.
		assertSame(c1, pick(l, 1, 3));
		assertTrue(c1.getTags().contains(mine));
		// Targeting 3 takes the wolf w instead and removes the tag from c1.
		assertSame(w, pick(l, 3, 3));
		assertTrue(c1.getTags().isEmpty());
		// Targeting 2 takes w only while w targets the owner.
		w.setTarget(m.player);
		assertSame(w, pick(l, 2, 3));
		w.setTarget(null);
		assertNull(pick(l, 2, 3));
		// Targeting -1 finds nothing until a mob carries the any tag, which is then replaced by
		// this wolf's own tag.
		assertNull(pick(l, -1, 3));
		c2.addTag("wom_lupus_target:any");
		assertSame(c2, pick(l, -1, 3));
		assertEquals(Set.of(mine), c2.getTags());
		// Strategy 0 picks nothing until the owner has hit a mob, then picks that mob, c1.
		assertNull(pick(l, 1, 0));
		m.player.setLastHurtMob(c1);
		assertSame(c1, pick(l, 1, 0));
		// Strategy 1 gives c2 while c1 is the owner's last hit. Once c2 carries another wolf's
		// tag, it falls back to c1.
		assertSame(c2, pick(l, 1, 1));
		c2.addTag(other);
		assertSame(c1, pick(l, 1, 1));
		c2.getTags().clear();
		Set<LivingEntity> seen = new HashSet<>();
		// Strategy 2 chooses at random between the two creepers, and 200 tries must see both.
		for (int i = 0; i < 200 && seen.size() < 2; i++) seen.add(pick(l, 1, 2));
		assertEquals(Set.of(c1, c2), seen);
		// With command 1 and a sit spot at x 10, strategy 3 picks c2, 2 blocks from the spot, over
		// c1, 6 blocks away.
		cmd(l, 1);
		l.getEntityData().set(LupusRex.SIT_LOCATION, new Vector3f(10, 64, 0));
		assertSame(c2, pick(l, 1, 3));
	}

	@Test
	void offspringBlendStaysWithinSpreadAndBounds() {
		// lo and hi answer with the constant longs 0 and -1, fixing the random draw at its two
		// ends; r gives ordinary random values.
		RandomSource lo = () -> 0L, hi = () -> -1L, r = RandomSource.create();
		// Parents of 80 and 90 within bounds 70 to 98 give 75.8 at the low end and 94.2 at the
		// high end.
		assertEquals(75.8, LupusRex.createOffspringAttribute(80, 90, 70, 98, lo), 1e-6);
		assertEquals(94.2, LupusRex.createOffspringAttribute(80, 90, 70, 98, hi), 1e-6);
		// Parents sitting at a bound are pulled inside it: both at 98 give 93.8 at the high end,
		// and both at 70 give 74.2 at the low end.
		assertEquals(93.8, LupusRex.createOffspringAttribute(98, 98, 70, 98, hi), 1e-6);
		assertEquals(74.2, LupusRex.createOffspringAttribute(70, 70, 70, 98, lo), 1e-6);
		// Parents far outside the bounds give the same 93.8 as parents at the top bound.
		assertEquals(93.8, LupusRex.createOffspringAttribute(500, 200, 70, 98, hi), 1e-6);
		// Any real draw for parents 80 and 90 must stay between the two extremes above.
		for (int i = 0; i < 100; i++) in(LupusRex.createOffspringAttribute(80, 90, 70, 98, r), 75.8, 94.2);
		// A minimum equal to or above the maximum throws IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> LupusRex.createOffspringAttribute(1, 1, 5, 5, r));
		assertThrows(IllegalArgumentException.class, () -> LupusRex.createOffspringAttribute(1, 1, 6, 5, r));
	}

	@Test
	void comeOrderEndsWithinThreeBlocksAndHoldsNoTarget() {
		// n starts 2.9 blocks out on x and f starts 3.5 blocks out on z, one on each side of the
		// three-block stop distance.
		LupusRex n = tamed(2.9, 0), f = tamed(0, 3.5);
		cmd(n, 2);
		cmd(f, 2);
		// While the come order is active, a set target is refused.
		f.setTarget(mob("creeper", 6, 6));
		assertNull(f.getTarget());
		m.level.tick();
		// After one tick only n, the one inside three blocks, has ended its order with command 0.
		assertEquals(List.of(0, 2), orders(n, f));
	}
}
