// Stand-in for Minecraft: server player.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.GameType;
public class ServerPlayer extends Player {
	public final List<String> messages = new ArrayList<>();
	private GameType gameMode = GameType.SURVIVAL;
	public ServerPlayer(ServerLevel l, UUID u) { super(l, u); }
	/**
	 * Returns true even when the mode is unchanged; Minecraft returns false then.
	 */
	public boolean setGameMode(GameType m) {
		Abilities a = getAbilities();
		a.instabuild = (gameMode = m) == GameType.CREATIVE;
		a.mayfly = a.invulnerable = a.instabuild || (a.flying = m == GameType.SPECTATOR);
		return true;
	}
	public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
	public void displayClientMessage(Component c, boolean overlay) { messages.add(c.getString()); }
}
