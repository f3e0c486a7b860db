// Stand-in for NeoForge: a living entity is about to take damage.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.damagesource.DamageSource;
public class LivingIncomingDamageEvent extends LivingEvent implements net.neoforged.bus.api.ICancellableEvent {
	private final DamageSource source;
	private final float amount;
	public LivingIncomingDamageEvent(net.minecraft.world.entity.LivingEntity e, DamageSource s, float a) { super(e); source = s; amount = a; }
	public DamageSource getSource() { return source; }
	/**
	 * No setAmount here, unlike NeoForge.
	 */
	public float getAmount() { return amount; }
}
