// Stand-in for Epic Fight: its mob effects.
package yesman.epicfight.registry.entries;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.*;

public class EpicFightMobEffects {
	public static final Holder<MobEffect> STUN_IMMUNITY = Holder.direct(new MobEffect(MobEffectCategory.BENEFICIAL, 0x7F7F7F) {});
}
