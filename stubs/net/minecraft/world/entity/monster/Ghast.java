// Stand-in for Minecraft: ghast.
package net.minecraft.world.entity.monster;
public class Ghast extends net.minecraft.world.entity.Mob {
	public Ghast(net.minecraft.world.entity.EntityType<? extends Ghast> type, net.minecraft.world.level.Level level) { super(type, level); }
}
