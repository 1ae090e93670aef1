/*
 * Checks that a picture file turned into a string by ImageProcess.toImageString comes back from
 * ImageProcess.toBufferedImage, with that string in Variables.imgString, at the same size and with
 * the same pixel. pictureString also gives the other tests a known picture.
 */
package dorbetia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class ImageProcessTest {

    /** A picture file made for the tests, as Upload Image stores it. */
    static String pictureString() throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // One red pixel at (5, 7) on black, so swapped coordinates or colours fail; PNG is
        // lossless, so the exact colour survives.
        image.setRGB(5, 7, 0xFF0000);
        File file = new File("picture-test.png");
        ImageIO.write(image, "png", file);
        return ImageProcess.toImageString(file.getPath());
    }

    @Test
    void imageFileBecomesStringAndBack() throws Exception {
        Variables.imgString = pictureString();
        BufferedImage image = ImageProcess.toBufferedImage();
        assertEquals(40, image.getWidth());
        assertEquals(30, image.getHeight());
        // getRGB includes the alpha byte; masking with 0xFFFFFF keeps only red, green and blue.
        assertEquals(0xFF0000, image.getRGB(5, 7) & 0xFFFFFF);
    }
}
