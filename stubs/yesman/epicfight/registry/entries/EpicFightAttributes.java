// Stand-in for Epic Fight: its entity attributes.
package yesman.epicfight.registry.entries;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;

public class EpicFightAttributes {
	/**
	 * These holders are direct and unregistered, unlike Epic Fight's attributes, which come from
	 * its deferred attribute register.
	 */
	public static final Holder<Attribute> MAX_STRIKES = Holder.direct(new RangedAttribute("epicfight.max_strikes", 1, 1, 1024));
	public static final Holder<Attribute> IMPACT = Holder.direct(new RangedAttribute("epicfight.impact", 0.5D, 0, 1024));
	public static final Holder<Attribute> STUN_ARMOR = Holder.direct(new RangedAttribute("epicfight.stun_armor", 0, 0, 1024));

	public static double value(LivingEntity entity, Holder<Attribute> attribute, double fallback) {
		AttributeInstance instance = entity.getAttribute(attribute);
		return instance == null ? fallback : instance.getValue();
	}
}
