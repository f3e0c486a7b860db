// Stand-in for Epic Fight: living entity patch.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import yesman.epicfight.api.animation.*;
import yesman.epicfight.api.animation.types.*;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.api.utils.math.*;
import yesman.epicfight.registry.entries.EpicFightAttributes;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.damagesource.*;

public abstract class LivingEntityPatch<T extends LivingEntity> extends EntityPatch<T> {
	protected final Animator animator;
	protected EntityState state;
	public LivingMotion currentLivingMotion = LivingMotions.IDLE, currentCompositeMotion = LivingMotions.IDLE;
	public boolean cancelKnockback;
	private AssetAccessor<? extends StaticAnimation> stunAnimation;
	private StunType stunType;

	protected LivingEntityPatch(T original) {
		super(original);
		animator = original.level().isClientSide() ? new ClientAnimator(this) : new ServerAnimator(this);
		updateState();
	}

	public void onJoinWorld() {
		initAnimator(animator);
		if (!isLogicalClient()) initAI();
	}

	public void onTick() {
		preTick();
		updateMotion(true);
		if (original instanceof Mob mob) holdAction(mob);
		animator.tick();
		updateState();
	}

	/** An action stops a mob's path and own walking; an attack turns it toward its target, 20 degrees a tick, until a phase's hit. */
	private void holdAction(Mob mob) {
		if (state.movementLocked()) mob.getNavigation().stop();
		float elapsed = animator.getPlayer().getElapsedTime();
		if (mob.getTarget() != null && animator.getPlayer().getAnimation().get() instanceof AttackAnimation attack)
			for (AttackAnimation.Phase phase : attack.phases) if (phase.start <= elapsed && elapsed < phase.contact) {
				rotateTo(mob.getTarget(), 20.0F, false);
				break;
			}
	}

	/** Whether incoming damage goes through; if so it may stun. */
	public boolean onHurt(DamageSource source, float amount) {
		if (tryHurt(source, amount).resultType != AttackResult.ResultType.SUCCESS) return false;
		EpicFightDamageSource epic = source instanceof EpicFightDamageSource s ? s : null;
		StunType type = epic != null ? epic.getStunType() : StunType.NONE;
		float impact = epic != null ? epic.getImpact() : amount * 0.1F, armor = (float)EpicFightAttributes.value(original, EpicFightAttributes.STUN_ARMOR, 0);
		if (applyStun(type, impact * 5.0F / (10.0F + armor))) {
			stunAnimation = animator.getPlayer().getAnimation();
			stunType = type;
			updateState();
		}
		return true;
	}

	protected void updateState() {
		Animator.AnimationPlayer player = animator.getPlayer();
		state = EntityState.of(player.getAnimation().get(), player.getElapsedTime(), player.getAnimation() == stunAnimation && (stunType == StunType.KNOCKDOWN || stunType == StunType.FALL));
	}

	public void initAnimator(Animator animator) {}
	protected void initAI() {}
	public void preTick() {}

	public abstract void updateMotion(boolean considerInaction);

	protected void setMotion(boolean considerInaction, LivingMotion moving, LivingMotion still) {
		currentLivingMotion = original.isDeadOrDying() ? LivingMotions.DEATH : considerInaction && state.inaction() ? LivingMotions.INACTION
			: original.walkAnimation.speed() > 0.01F ? (original.isSprinting() ? LivingMotions.RUN : moving) : still;
		currentCompositeMotion = currentLivingMotion;
	}

	public void updateHeldItem(CapabilityItem fromCap, CapabilityItem toCap, ItemStack from, ItemStack to, InteractionHand hand) {}
	public void onStartTracking(ServerPlayer trackingPlayer) {}
	public AttackResult tryHurt(DamageSource damageSource, float amount) { return AttackResult.success(amount); }
	/**
	 * Always false in this stub, so onHurt never records a stun; Epic Fight plays a hit animation
	 * for the stun type and reports whether it did.
	 */
	public boolean applyStun(StunType stunType, float stunTime) { return false; }

	public AttackResult attack(EpicFightDamageSource damageSource, Entity target, InteractionHand hand) {
		float damage = damageSource.getDamage();
		return target.hurt(damageSource, damage) ? AttackResult.success(damage) : AttackResult.missed(damage);
	}

	public LivingEntity getTarget() { return original instanceof Mob mob ? mob.getTarget() : original.getLastHurtMob(); }
	public EntityState getEntityState() { return state; }
	public Animator getAnimator() { return animator; }
	public ServerAnimator getServerAnimator() { return animator instanceof ServerAnimator server ? server : null; }
	public ClientAnimator getClientAnimator() { return animator instanceof ClientAnimator client ? client : null; }

	public void playAnimationSynchronized(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier) {
		playAnimationInClientSide(animation, transitionTimeModifier);
		// Calls the other side's patch directly; Epic Fight sends a packet to the clients instead.
		for (LivingEntityPatch<?> other : EpicFightCapabilities.others(original)) other.playAnimationInClientSide(animation, transitionTimeModifier);
	}

	public void playAnimationInClientSide(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier) {
		boolean action = animator.playAnimation(animation);
		stunAnimation = null;
		updateState();
		if (action) onStartAction(animation);
	}

	protected void onStartAction(AssetAccessor<? extends StaticAnimation> animation) {}

	public void rotateTo(Entity target, float limit, boolean syncPrevRot) {
		rotateTo((float)Math.toDegrees(Math.atan2(target.getZ() - original.getZ(), target.getX() - original.getX())) - 90.0F, limit, syncPrevRot);
	}

	public void rotateTo(float yaw, float limit, boolean syncPrevRot) {
		float current = original.getYRot(), diff = ((yaw - current) % 360.0F + 540.0F) % 360.0F - 180.0F, next = current + Math.max(-limit, Math.min(limit, diff));
		original.setYRot(next);
		original.yBodyRot = original.yHeadRot = next;
		if (syncPrevRot) original.yRotO = original.yBodyRotO = original.yHeadRotO = next;
	}

	public float getYRot() { return original.getYRot(); }
	public LivingMotion getCurrentLivingMotion() { return currentLivingMotion; }
	public boolean isLogicalClient() { return original.level().isClientSide(); }
	public CapabilityItem getHoldingItemCapability(InteractionHand hand) { return CapabilityItem.get(original.getItemInHand(hand)); }

	public OpenMatrix4f getModelMatrix(float partialTicks) {
		return OpenMatrix4f.createRotatorDeg(-(original.yBodyRotO + (original.yBodyRot - original.yBodyRotO) * partialTicks), Vec3f.Y_AXIS);
	}
}
