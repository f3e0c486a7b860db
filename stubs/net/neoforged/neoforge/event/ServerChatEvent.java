// Stand-in for NeoForge: a player's chat line.
package net.neoforged.neoforge.event;
import net.minecraft.server.level.ServerPlayer;
public class ServerChatEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
	private final ServerPlayer player;
	private final String rawText;
	/**
	 * The message argument is dropped; there is no getMessage here.
	 */
	public ServerChatEvent(ServerPlayer p, String raw, net.minecraft.network.chat.Component message) { player = p; rawText = raw; }
	public ServerPlayer getPlayer() { return player; }
	public String getRawText() { return rawText; }
}
