// Stand-in for Minecraft: active effect.
package net.minecraft.world.effect;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
public class MobEffectInstance {
	public static final int INFINITE_DURATION = -1;
	private final Holder<MobEffect> effect;
	private final int amplifier;
	private int duration;
	public MobEffectInstance(Holder<MobEffect> e, int duration) { this(e, duration, 0); }
	public MobEffectInstance(Holder<MobEffect> e, int duration, int amplifier) { this(e, duration, amplifier, false, true); }
	public MobEffectInstance(Holder<MobEffect> e, int duration, int amplifier, boolean ambient, boolean visible) { this(e, duration, amplifier, ambient, visible, visible); }
	/**
	 * The ambient, visible and showIcon flags are dropped in this stub, unlike Minecraft, which
	 * stores and uses them.
	 */
	public MobEffectInstance(Holder<MobEffect> e, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) { effect = e; this.duration = duration; this.amplifier = amplifier; }
	public Holder<MobEffect> getEffect() { return effect; }
	public int getAmplifier() { return amplifier; }
	// One tick; false once run out. Regeneration heals 1 every (50 >> amplifier) ticks.
	public boolean tick(LivingEntity e) {
		int every = 50 >> amplifier;
		// Only regeneration has any effect in this stub; Minecraft runs the tick behaviour of
		// every effect.
		if (effect.value() == MobEffects.REGENERATION.value() && (every == 0 || (duration < 0 ? e.tickCount : duration) % every == 0) && e.getHealth() < e.getMaxHealth()) e.heal(1);
		if (duration > 0) duration--;
		return duration != 0;
	}
}
