package com.ethanhua.skeleton;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Part of the Skeleton stand-in (com.ethanhua.skeleton, not served here): the shimmer is a repeating fade of
 * the placeholder.
 */
final class ShimmerAnimations {

    private ShimmerAnimations() {
    }

    static Animation create(int duration) {
        // A fade that repeats forever. The library instead sweeps a light band across a
        // ShimmerLayout.
        AlphaAnimation animation = new AlphaAnimation(1f, 0.4f);
        animation.setDuration(duration);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
