// Stand-in for Minecraft: level.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
public abstract class Level implements LevelReader {
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final Map<Long, BlockState> blocks = new HashMap<>();
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final DamageSources damageSources = new DamageSources();
	protected Level(boolean client) { isClientSide = client; }
	public boolean isClientSide() { return isClientSide; }
	public RandomSource getRandom() { return random; }
	public DamageSources damageSources() { return damageSources; }
	public BlockState getBlockState(BlockPos p) { return blocks.getOrDefault(p.asLong(), Blocks.AIR.defaultBlockState()); }
	/**
	 * Only stores the state in a map; Minecraft's setBlockAndUpdate also sends neighbour updates
	 * and client changes.
	 */
	public boolean setBlockAndUpdate(BlockPos p, BlockState s) { return blocks.put(p.asLong(), s) != s; }
	/**
	 * Treats every solid block as a full cube and ignores entities and the world border, which
	 * Minecraft's check also considers.
	 */
	public boolean noCollision(Entity e, AABB b) {
		for (int x = Mth.floor(b.minX + 1.0E-7); x <= Mth.floor(b.maxX - 1.0E-7); x++)
			for (int y = Mth.floor(b.minY + 1.0E-7); y <= Mth.floor(b.maxY - 1.0E-7); y++)
				for (int z = Mth.floor(b.minZ + 1.0E-7); z <= Mth.floor(b.maxZ - 1.0E-7); z++) if (getBlockState(new BlockPos(x, y, z)).isSolid()) return false;
		return true;
	}
	// EntityJoinLevelEvent first; cancelled keeps the entity out.
	public boolean addFreshEntity(Entity e) { if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this)).isCanceled()) return false; entities.put(e.getId(), e); return true; }
	public Entity getEntity(int id) { return entities.get(id); }
	// Ticks every entity (passengers after their vehicle), then drops removed ones.
	public void tick() { for (Entity e : List.copyOf(entities.values())) if (!e.isRemoved() && !e.isPassenger()) tick(e, false); entities.values().removeIf(Entity::isRemoved); }
	private void tick(Entity e, boolean riding) {
		if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e)).isCanceled()) { if (riding) e.rideTick(); else e.tick(); }
		for (Entity p : e.getPassengers()) if (!p.isRemoved()) tick(p, true);
	}
	protected <T> List<T> all(Class<T> c) { return entities.values().stream().filter(e -> !e.isRemoved() && c.isInstance(e)).map(c::cast).toList(); }
	public List<Entity> getEntities(Entity except, AABB box) { return getEntities(except, box, e -> true); }
	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> f) { return getEntitiesOfClass(Entity.class, box, e -> e != except && f.test(e)); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB box) { return getEntitiesOfClass(c, box, e -> true); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB box, Predicate<? super T> f) { return all(c).stream().filter(e -> e.getBoundingBox().intersects(box) && f.test(e)).toList(); }
	public List<? extends Player> players() { return all(Player.class); }
	public Player getPlayerByUUID(UUID u) { return all(Player.class).stream().filter(p -> p.getUUID().equals(u)).findFirst().orElse(null); }
	/**
	 * Skips the entity itself when it is a player, whereas Minecraft's version can return that
	 * player.
	 */
	public Player getNearestPlayer(Entity e, double max) { return all(Player.class).stream().filter(p -> p != e && !p.isSpectator() && (max < 0 || p.distanceToSqr(e) < max * max)).min(Comparator.comparingDouble(p -> p.distanceToSqr(e))).orElse(null); }
	/**
	 * Sounds and particles are dropped here; Minecraft plays or sends them.
	 */
	public void playSound(Player p, double x, double y, double z, SoundEvent s, SoundSource c, float volume, float pitch) {}
	public void playSound(Player p, BlockPos pos, SoundEvent s, SoundSource c, float volume, float pitch) {}
	public void addParticle(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz) {}
}
