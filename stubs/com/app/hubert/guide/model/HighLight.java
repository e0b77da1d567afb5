package com.app.hubert.guide.model;

/**
 * Stand-in for huburt's NewbieGuide HighLight (com.app.hubert.guide), which no registry serves here: the shape
 * cut out of the guide's dimmed background around a highlighted view.
 */
public interface HighLight {

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
