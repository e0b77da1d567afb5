package com.ethanhua.skeleton;

/**
 * Stand-in for ethanhua's Skeleton (com.ethanhua.skeleton), which no registry serves here: a placeholder shown
 * in place of real content until hide().
 */
public interface SkeletonScreen {

    void show();

    void hide();
}
