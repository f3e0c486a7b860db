// Stand-in for Epic Fight: a skeleton of joints.
package yesman.epicfight.api.model;

import yesman.epicfight.api.animation.Joint;

public class Armature {
	public final Joint rootJoint;
	protected final Joint[] joints;

	public Armature(String name, Joint rootJoint, Joint... joints) {
		this.rootJoint = rootJoint;
		this.joints = joints;
	}

	public Joint searchJointByName(String name) {
		if (rootJoint.getName().equals(name)) return rootJoint;
		for (Joint joint : joints) if (joint.getName().equals(name)) return joint;
		return null;
	}
}
