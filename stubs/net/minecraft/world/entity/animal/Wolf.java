// Stand-in for Minecraft: wolf.
package net.minecraft.world.entity.animal;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
public class Wolf extends TamableAnimal {
	public Wolf(EntityType<? extends Wolf> type, net.minecraft.world.level.Level level) { super(type, level); }
	/**
	 * Only these three count, while Minecraft accepts all meat.
	 */
	public boolean isFood(ItemStack s) { return s.is(Items.BEEF) || s.is(Items.COOKED_BEEF) || s.is(Items.ROTTEN_FLESH); }
	public Wolf getBreedOffspring(ServerLevel l, AgeableMob o) { return EntityType.WOLF.create(l); }
}
