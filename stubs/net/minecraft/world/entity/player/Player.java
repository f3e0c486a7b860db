// Stand-in for Minecraft: player.
package net.minecraft.world.entity.player;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
public abstract class Player extends LivingEntity {
	private final Abilities abilities = new Abilities();
	protected Player(Level l, UUID u) { super(EntityType.PLAYER, l); uuid = u; }
	public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED); }
	public Abilities getAbilities() { return abilities; }
	public boolean isCreative() { return abilities.instabuild; }
	public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
	/**
	 * Always true here, unlike Minecraft, which checks team friendly fire.
	 */
	public boolean canHarmPlayer(Player o) { return true; }
	public boolean canBeSeenAsEnemy() { return !abilities.invulnerable && super.canBeSeenAsEnemy(); }
	public boolean hurt(DamageSource s, float a) { return !abilities.invulnerable && super.hurt(s, a); }
	public void displayClientMessage(Component c, boolean overlay) {}
	public InteractionResult interactOn(Entity e, InteractionHand h) { return e.interact(this, h); }
	/**
	 * Deals just the attack-damage attribute, without Minecraft's cooldown, critical hits,
	 * knockback or enchantment effects.
	 */
	public void attack(Entity t) { if (t.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE))) setLastHurtMob(t); }
	public void aiStep() { setSpeed((float) getAttributeValue(Attributes.MOVEMENT_SPEED) * (isSprinting() ? 1.3F : 1)); super.aiStep(); }
	// Sneaking gets off the vehicle.
	public void rideTick() { if (level().isClientSide || !isShiftKeyDown()) super.rideTick(); else stopRiding(); }
	public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
}
