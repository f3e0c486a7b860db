// Stand-in for Minecraft: vanilla sounds used here.
package net.minecraft.sounds;
import net.minecraft.resources.ResourceLocation;
public class SoundEvents {
	public static final SoundEvent HORSE_ARMOR = e("entity.horse.armor"), HORSE_GALLOP = e("entity.horse.gallop"), WOLF_AMBIENT = e("entity.wolf.ambient"), WOLF_GROWL = e("entity.wolf.growl"), WOLF_WHINE = e("entity.wolf.whine"), WOLF_PANT = e("entity.wolf.pant"), WOLF_DEATH = e("entity.wolf.death"), WOLF_HURT = e("entity.wolf.hurt"), WOLF_STEP = e("entity.wolf.step"), GENERIC_EAT = e("entity.generic.eat"), GENERIC_HURT = e("entity.generic.hurt"), GENERIC_DEATH = e("entity.generic.death"), END_PORTAL_FRAME_FILL = e("block.end_portal_frame.fill");
	private static SoundEvent e(String n) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(n)); }
}
