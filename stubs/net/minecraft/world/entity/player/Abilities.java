// Stand-in for Minecraft: player abilities.
package net.minecraft.world.entity.player;
public class Abilities {
	public boolean invulnerable, flying, mayfly, instabuild;
}
