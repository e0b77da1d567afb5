package com.mob.pushsdk;

import java.io.Serializable;

/**
 * Stand-in for MobPush's MobPushCustomMessage (com.mob.pushsdk), which no registry serves here: a pass-through
 * message for the app (no notification).
 */
public class MobPushCustomMessage implements Serializable {
}
