// Stand-in for NeoForge: attribute base values for entity types.
package net.neoforged.neoforge.event.entity;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
public class EntityAttributeModificationEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent {
	public void add(EntityType<? extends LivingEntity> type, Holder<Attribute> a, double base) { DefaultAttributes.getSupplier(type).values.put(a, base); }
}
