// Stand-in for Minecraft: the server's level.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
public class ServerLevel extends net.minecraft.world.level.Level implements net.minecraft.world.level.ServerLevelAccessor {
	public ServerLevel() { super(false); }
	public ServerLevel getLevel() { return this; }
	public List<ServerPlayer> players() { return all(ServerPlayer.class); }
	public Entity getEntity(UUID u) { return all(Entity.class).stream().filter(e -> e.getUUID().equals(u)).findFirst().orElse(null); }
	/**
	 * Always empty here; Minecraft derives it from world difficulty and time.
	 */
	public DifficultyInstance getCurrentDifficultyAt(BlockPos p) { return new DifficultyInstance(); }
	// No clients to show particles to.
	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }
}
