// Stand-in for Epic Fight: action animation.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;

public class ActionAnimation extends StaticAnimation {
	public ActionAnimation(float transitionTime, AnimationAccessor<? extends StaticAnimation> accessor, AssetAccessor<? extends Armature> armature) { super(transitionTime, false, accessor, armature); }
}
