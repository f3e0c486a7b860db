// Stand-in for Minecraft: the client's player.
package net.minecraft.client.player;
public class LocalPlayer extends net.minecraft.world.entity.player.Player {
	public LocalPlayer(net.minecraft.client.multiplayer.ClientLevel l, java.util.UUID u) { super(l, u); }
}
