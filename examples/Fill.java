import io.github.privorio.fill.Filler;
import io.github.privorio.fill.recursive.BlockFiller;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

// Fills the region around a pixel of a PNG: Fill IN.png X Y COLOUR OUT.png.
public class Fill {

    public static void main(String[] args) throws Exception {
        BufferedImage source = ImageIO.read(new File(args[0]));

        // A palette, two-colour or grey picture would not take every colour, so the fill works on a copy in ARGB.
        BufferedImage image = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
        image.createGraphics().drawImage(source, 0, 0, null);

        Filler filler = new BlockFiller(image);
        // Color.decode reads forms such as #FF0000 or 0xFF0000; a bad number throws before the
        // image is touched.
        filler.fill(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Color.decode(args[3]));

        // The ARGB copy is written, not the source.
        ImageIO.write(image, "png", new File(args[4]));
    }
}
