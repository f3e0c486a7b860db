// Stand-in for Epic Fight: server animator.
package yesman.epicfight.api.animation;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class ServerAnimator extends Animator {
	public final AnimationPlayer animationPlayer = player;

	public ServerAnimator(LivingEntityPatch<?> entitypatch) { super(entitypatch); }
}
