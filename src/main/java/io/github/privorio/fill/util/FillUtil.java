package io.github.privorio.fill.util;

public class FillUtil {

    // Tells whether the pixel lies inside an image of the given size.
    public static boolean isBounded(int x, int y, int width, int height) {
        // Upper bounds are exclusive: for width 8, x runs 0 to 7.
        return x >= 0 && x < width && y >= 0 && y < height;
    }
}
