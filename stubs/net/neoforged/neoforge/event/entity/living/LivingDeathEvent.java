// Stand-in for NeoForge: a living entity dies.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.damagesource.DamageSource;
public class LivingDeathEvent extends LivingEvent implements net.neoforged.bus.api.ICancellableEvent {
	private final DamageSource source;
	public LivingDeathEvent(net.minecraft.world.entity.LivingEntity e, DamageSource s) { super(e); source = s; }
	public DamageSource getSource() { return source; }
}
