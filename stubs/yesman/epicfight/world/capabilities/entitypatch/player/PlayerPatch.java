// Stand-in for Epic Fight: player patch (skills, stamina).
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.api.animation.*;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.event.*;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.*;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
	protected final EntityEventListener eventListener = new EntityEventListener();
	private final Map<Skill, SkillContainer> skills = new LinkedHashMap<>();
	/**
	 * Stamina starts at 15 and only goes down here; in Epic Fight it regenerates over time up to a
	 * maximum set by an attribute.
	 */
	private float stamina = 15.0F;

	protected PlayerPatch(T original) { super(original); }

	@Override
	public void initAnimator(Animator animator) {
		animator.addLivingAnimation(LivingMotions.IDLE, Animations.BIPED_IDLE);
		animator.addLivingAnimation(LivingMotions.WALK, Animations.BIPED_WALK);
		animator.addLivingAnimation(LivingMotions.RUN, Animations.BIPED_RUN);
		animator.addLivingAnimation(LivingMotions.DEATH, Animations.BIPED_DEATH);
	}

	@Override
	public void onTick() {
		super.onTick();
		for (SkillContainer container : List.copyOf(skills.values())) container.getSkill().updateContainer(container);
	}

	@Override
	public void updateMotion(boolean considerInaction) {
		boolean crouching = original.isCrouching();
		if (!original.isDeadOrDying() && (original.isSwimming() || original.getAbilities().flying)) currentLivingMotion = currentCompositeMotion = original.isSwimming() ? LivingMotions.SWIM : LivingMotions.CREATIVE_FLY;
		else setMotion(considerInaction, crouching ? LivingMotions.SNEAK : LivingMotions.WALK, crouching ? LivingMotions.SNEAK : LivingMotions.IDLE);
	}

	@Override
	protected void onStartAction(AssetAccessor<? extends StaticAnimation> animation) {
		eventListener.fire(EpicFightEventHooks.Animation.START_ACTION, new EpicFightEventHooks.Animation.StartAction(animation));
	}

	public SkillContainer equipSkill(Skill skill) {
		SkillContainer container = new SkillContainer(this, skill);
		skills.put(skill, container);
		skill.onInitiate(container, eventListener);
		return container;
	}

	public SkillContainer getSkill(Skill skill) { return skills.get(skill); }
	public float getStamina() { return stamina; }
	public boolean hasStamina(float amount) { return stamina >= amount; }
	public void consumeForSkill(Skill skill, Skill.Resource resource, float amount) {
		if (resource != Skill.Resource.STAMINA) return;
		stamina = Math.max(0, stamina - amount);
		// The server's stamina is synced data: the client's patch of the same player gets it.
		if (!isLogicalClient()) for (LivingEntityPatch<?> other : EpicFightCapabilities.others(original)) if (other instanceof PlayerPatch<?> player) player.stamina = stamina;
	}
}
