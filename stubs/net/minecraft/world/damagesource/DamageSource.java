// Stand-in for Minecraft: one instance of damage.
package net.minecraft.world.damagesource;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity directEntity, causingEntity;
	public DamageSource(Holder<DamageType> type, Entity direct, Entity causing) { this.type = type; directEntity = direct; causingEntity = causing; }
	public Holder<DamageType> typeHolder() { return type; }
	public DamageType type() { return type.value(); }
	public Entity getEntity() { return causingEntity; }
	public Entity getDirectEntity() { return directEntity; }
	public boolean is(ResourceKey<DamageType> key) { return type.is(key); }
	// No damage type tag has content in this host.
	public boolean is(TagKey<DamageType> tag) { return false; }
}
