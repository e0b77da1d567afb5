package com.zaltavik.capp.widget.dialog.pullselect;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Open/close animation of a pull-down selection list: the list slides down from its top edge
 * while fading in, and back up while fading out.
 */
public class AnimationUtil {

    private static final long DURATION = 200;

    /**
     * @param show     true to open, false to close (the view is set GONE when the close ends)
     * @param view     the list that opens below its anchor
     * @param bg       the content the list opens over; left as it is
     * @param listener told about the animation of view; may be null
     */
    public static void createAnimation(final boolean show, final View view, View bg, final Animation.AnimationListener listener) {
        // True shares one interpolator between slide and fade so they move in step.
        AnimationSet set = new AnimationSet(true);
        // Relative to the view's own height: -1 is one full height above, so the list appears from
        // its top edge.
        set.addAnimation(new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, show ? -1f : 0f, Animation.RELATIVE_TO_SELF, show ? 0f : -1f));
        set.addAnimation(new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f));
        set.setDuration(DURATION);
        // The listener wraps the caller's so that closing can hide the view before the caller
        // hears of the end.
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!show) {
                    // Without GONE the view would snap back into place once the animation ends;
                    // opening never sets VISIBLE, so the caller must.
                    view.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        });
        view.startAnimation(set);
    }
}
