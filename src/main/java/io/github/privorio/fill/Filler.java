/*
 * Defines a fill started at pixel coordinates; the Point overload forwards its fields.
 */
package io.github.privorio.fill;

import java.awt.Color;
import java.awt.Point;

public interface Filler {

    public void fill(int x, int y, Color fill);

    default public void fill(Point point, Color fill) {
        fill(point.x, point.y, fill);
    }
}
