// Stand-in for Epic Fight: damage source.
package yesman.epicfight.world.damagesource;

import java.util.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.*;

public class EpicFightDamageSource extends DamageSource {
	private final Set<TagKey<DamageType>> runtimeTags = new HashSet<>();
	private StunType stunType = StunType.SHORT;
	private float damage, impact;

	public EpicFightDamageSource(DamageSource base) { super(base.typeHolder(), base.getDirectEntity(), base.getEntity()); }

	@Override
	public boolean is(TagKey<DamageType> tag) { return runtimeTags.contains(tag) || super.is(tag); }
	public void addRuntimeTag(TagKey<DamageType> tag) { runtimeTags.add(tag); }
	public void setStunType(StunType stunType) { this.stunType = stunType; }
	public StunType getStunType() { return stunType; }
	public void setDamage(float damage) { this.damage = damage; }
	public float getDamage() { return damage; }
	public void setImpact(float impact) { this.impact = impact; }
	public float getImpact() { return impact; }
}
