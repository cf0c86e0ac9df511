package com.lanletec.projectx1;

/**
 * A screen position: slot and widget coordinates of the crafting layout.
 */
public class Vector2 {
    public final int x;
    public final int y;

    /**
     * Immutable: both coordinates are fixed at construction.
     */
    public Vector2(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
