// Stand-in for Epic Fight: an armature joint.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.utils.math.OpenMatrix4f;

public class Joint {
	private final String name;
	private final OpenMatrix4f localTransform;

	/**
	 * Drops id, which Epic Fight's Joint keeps.
	 */
	public Joint(String name, int id, OpenMatrix4f localTransform) {
		this.name = name;
		this.localTransform = localTransform;
	}

	public String getName() { return name; }
	public OpenMatrix4f getLocalTransform() { return localTransform; }
}
