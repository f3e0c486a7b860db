// Stand-in for Minecraft: vanilla effects used here (only regeneration and resistance act here).
package net.minecraft.world.effect;
import net.minecraft.core.Holder;
public class MobEffects {
	public static final Holder<MobEffect> MOVEMENT_SPEED = e(), DIG_SPEED = e(), DAMAGE_BOOST = e(), REGENERATION = e(), DAMAGE_RESISTANCE = e();
	/**
	 * All share beneficial and color 0, unlike Minecraft.
	 */
	private static Holder<MobEffect> e() { return Holder.direct(new MobEffect(MobEffectCategory.BENEFICIAL, 0)); }
}
