// Stand-in for Epic Fight: living motions.
package yesman.epicfight.api.animation;

public enum LivingMotions implements LivingMotion { IDLE, WALK, RUN, CHASE, SNEAK, SPECTATE, JUMP, FALL, MOUNT, DEATH, INACTION, BLOCK, CREATIVE_FLY, SWIM, FLOAT }
