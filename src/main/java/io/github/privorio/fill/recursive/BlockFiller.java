/*
 * Flood-fills the connected area of pixels whose packed ARGB value exactly matches the start
 * pixel's. fill rejects out-of-bounds starts and same-colour fills, then fillStart climbs to a
 * corner. fillCore paints spans row by row downward. It calls fillStart for paintable cells it
 * exposes above and calls itself for spans cut off below a barrier, all on the one shared image.
 */
package io.github.privorio.fill.recursive;

import io.github.privorio.fill.Filler;
import io.github.privorio.fill.util.FillUtil;

import java.awt.Color;
import java.awt.image.BufferedImage;

public class BlockFiller implements Filler {

    private BufferedImage image;

    public BlockFiller(BufferedImage image) {
        this.image = image;
    }

    @Override
    public void fill(int x, int y, Color fill) {
        if (!FillUtil.isBounded(x, y, image.getWidth(), image.getHeight())) {
            return;
        }

        int originalRGB = image.getRGB(x, y);

        // If the fill colour equals the original, painted pixels would still pass canPaint and be
        // visited again and again.
        if (originalRGB == fill.getRGB()) {
            return;
        }

        if (canPaint(x, y, originalRGB)) {
            fillStart(x, y, originalRGB, fill.getRGB(), image.getWidth(), image.getHeight());
        }
    }

    // Moves to the top-left corner of the paintable region before filling it.
    private void fillStart(int x, int y, int originalRGB, int fillRGB, int width, int height) {
        int xPrev;
        int yPrev;
        // Moving up can open more room to the left and vice versa, so both steps repeat until
        // neither moves.
        do {
            xPrev = x;
            yPrev = y;

            while (y != 0 && canPaint(x, y - 1, originalRGB)) {
                y--;
            }

            while (x != 0 && canPaint(x - 1, y, originalRGB)) {
                x--;
            }
        } while (x != xPrev || y != yPrev);

        fillCore(x, y, originalRGB, fillRGB, width, height);
    }

    // Fills row by row downwards, recursing into areas that the previous row did not cover.
    private void fillCore(int x, int y, int originalRGB, int fillRGB, int width, int height) {
        // Width of the span painted on the row above, starting at x; 0 marks the first row.
        int prevRowLength = 0;

        do {
            int rowLength = 0;
            int xStart = x;
            // Extends the span leftward, starting fillStart for any paintable cell above each
            // newly painted pixel.
            if (prevRowLength == 0 || canPaint(x, y, originalRGB)) {
                while (x != 0 && canPaint(x - 1, y, originalRGB)) {
                    image.setRGB(--x, y, fillRGB);

                    if (y != 0 && canPaint(x, y - 1, originalRGB)) {
                        fillStart(x, y - 1, originalRGB, fillRGB, width, height);
                    }

                    rowLength++;
                    prevRowLength++;
                }
            } else {
                // Steps right under the previous span to the first paintable pixel; running out of
                // that span ends this branch.
                do {
                    if (--prevRowLength == 0) {
                        return;
                    }
                    x++;
                } while (!canPaint(x, y, originalRGB));

                xStart = x;
            }

            while (xStart < width && canPaint(xStart, y, originalRGB)) {
                image.setRGB(xStart, y, fillRGB);

                rowLength++;
                xStart++;
            }

            // Paintable cells under the rest of the previous span are cut off by a barrier, so
            // each gets its own fillCore.
            if (rowLength < prevRowLength) {
                int prevRowEnd = x + prevRowLength;

                while (++xStart < prevRowEnd) {
                    if (canPaint(xStart, y, originalRGB)) {
                        fillCore(xStart, y, originalRGB, fillRGB, width, height);
                    }
                }
            } else if (rowLength > prevRowLength && y != 0) {
                int xUpper = x + prevRowLength;

                while (++xUpper < xStart) {
                    if (canPaint(xUpper, y - 1, originalRGB))
                        fillStart(xUpper, y - 1, originalRGB, fillRGB, width, height);
                }
            }

            // The loop ends once a row paints nothing or the bottom edge is passed.
            prevRowLength = rowLength;
        } while (prevRowLength != 0 && ++y < height);
    }

    /**
     * The comparison uses the full ARGB int, so alpha must also match.
     */
    private boolean canPaint(int x, int y, int originalRGB) {
        return image.getRGB(x, y) == originalRGB;
    }
}
