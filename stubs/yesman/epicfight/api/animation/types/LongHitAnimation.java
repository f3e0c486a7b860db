// Stand-in for Epic Fight: hit reaction animation.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public class LongHitAnimation extends ActionAnimation {
	public LongHitAnimation(float transitionTime, AnimationAccessor<? extends StaticAnimation> accessor, AssetAccessor<? extends Armature> armature) { super(transitionTime, accessor, armature); }
}
