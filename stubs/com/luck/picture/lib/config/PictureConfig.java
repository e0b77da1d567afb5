package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x's PictureConfig (com.luck.picture.lib), whose served release lacks members the
 * app calls: selection mode constants.
 */
public final class PictureConfig {

    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
