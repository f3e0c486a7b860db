// Stand-in for Epic Fight: client animator.
package yesman.epicfight.api.animation;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class ClientAnimator extends Animator {
	public final Layer baseLayer = new Layer(player);

	public ClientAnimator(LivingEntityPatch<?> entitypatch) { super(entitypatch); }

	public static class Layer {
		public final AnimationPlayer animationPlayer;

		Layer(AnimationPlayer animationPlayer) { this.animationPlayer = animationPlayer; }
	}
}
