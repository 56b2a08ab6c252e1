/*
 * Checks BlockFiller on small pictures written as text, one character per pixel. draw turns a
 * string into an ARGB image, the filler runs on it, and read turns the image back into a string to
 * compare with the expected one. Both helpers share SYMBOLS and COLORS, so a character always maps
 * back to itself.
 */
package io.github.privorio.fill.recursive;

import io.github.privorio.fill.Filler;
import org.junit.Test;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;

import static org.junit.Assert.assertEquals;

public class BlockFillerTest {

    /**
     * The character at index i stands for COLORS[i]: '#' black, '.' white, 'o' red.
     */
    private static final String SYMBOLS = "#.o";
    private static final Color[] COLORS = {Color.BLACK, Color.WHITE, Color.RED};

    // The region around (3, 3) takes every turn of the fill: up, narrower, wider, shorter and longer rows.
    private static final String OPEN =
            ".##.#.#.\n"
            + "..#.#...\n"
            + "...#....\n"
            + "..#.....\n"
            + ".#..#.#.\n"
            + "...#.#..\n";

    /**
     * (3,0), (3,1) and (4,5) stay white because they touch the region only diagonally, so the fill
     * must follow four neighbours, not eight.
     */
    private static final String FILLED =
            "o##.#o#o\n"
            + "oo#.#ooo\n"
            + "ooo#oooo\n"
            + "oo#ooooo\n"
            + "o#oo#o#o\n"
            + "ooo#.#oo\n";

    @Test
    public void fillsTheRegionAroundThePoint() {
        BufferedImage image = draw(OPEN);
        Filler filler = new BlockFiller(image);

        filler.fill(new Point(3, 3), Color.RED);

        assertEquals(FILLED, read(image));
    }

    @Test
    public void leavesThePictureUnchangedForAStartOutsideOrAlreadyFilled() {
        BufferedImage image = draw(OPEN);
        Filler filler = new BlockFiller(image);

        // Each start lies one pixel past an edge of the 8 by 6 picture.
        filler.fill(-1, 3, Color.RED);
        filler.fill(8, 3, Color.RED);
        filler.fill(3, -1, Color.RED);
        filler.fill(3, 6, Color.RED);
        assertEquals(OPEN, read(image));

        image = draw(FILLED);
        filler = new BlockFiller(image);
        // (3,3) is already red here, so filling it red again must change nothing.
        filler.fill(3, 3, Color.RED);
        assertEquals(FILLED, read(image));
    }

    private static BufferedImage draw(String picture) {
        String[] rows = picture.split("\n");
        // The width comes from the first row, so all rows must be the same length.
        BufferedImage image = new BufferedImage(rows[0].length(), rows.length, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows[y].length(); x++) {
                // A character not in SYMBOLS gives index -1 and throws.
                image.setRGB(x, y, COLORS[SYMBOLS.indexOf(rows[y].charAt(x))].getRGB());
            }
        }
        return image;
    }

    private static String read(BufferedImage image) {
        StringBuilder picture = new StringBuilder();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                for (int i = 0; i < COLORS.length; i++) {
                    // A pixel of none of the three colours adds no character, which shortens the
                    // row and makes the comparison fail.
                    if (COLORS[i].getRGB() == image.getRGB(x, y)) {
                        picture.append(SYMBOLS.charAt(i));
                    }
                }
            }
            picture.append('\n');
        }
        return picture.toString();
    }
}
