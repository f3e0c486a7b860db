// Stand-in for NeoForge: an equipment slot changed.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
public class LivingEquipmentChangeEvent extends LivingEvent {
	private final EquipmentSlot slot;
	private final ItemStack from, to;
	public LivingEquipmentChangeEvent(net.minecraft.world.entity.LivingEntity e, EquipmentSlot s, ItemStack from, ItemStack to) { super(e); slot = s; this.from = from; this.to = to; }
	public EquipmentSlot getSlot() { return slot; }
	public ItemStack getFrom() { return from; }
	public ItemStack getTo() { return to; }
}
