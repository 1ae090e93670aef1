/*
 * Converts images between files, Base64 text and decoded images: one method reads a whole file and
 * Base64-encodes its bytes, the other decodes the shared Variables.imgString into a BufferedImage.
 * Both turn an I/O failure into an empty string or null rather than letting the exception reach
 * the caller.
 */
package dorbetia;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.commons.net.util.Base64;

public abstract class ImageProcess {
    
    public static String toImageString(String imageFilePath) throws FileNotFoundException, IOException{
        String fileString = "";
        try {
            File imageFile = new File(imageFilePath);
            try (FileInputStream fileInputStream = new FileInputStream(imageFile)) {
                // The buffer is sized from the file length so that readNBytes can fill it with the
                // whole file in one call.
                byte byteArray[] = new byte[(int)imageFile.length()];            
                fileInputStream.readNBytes(byteArray, 0, byteArray.length);
                fileString = Base64.encodeBase64String(byteArray);
                fileInputStream.close();
            }
        } 
        catch (IOException e) {
            return "";
        }
        return fileString;
    }
    
    public static BufferedImage toBufferedImage() throws IOException {
        BufferedImage img = null;
        try {
            byte[] byteArray = Base64.decodeBase64(Variables.imgString);
            try (InputStream in = new ByteArrayInputStream(byteArray)) {
                // ImageIO.read returns null when no installed reader recognises the bytes, so null
                // also means undecodable data.
                img = ImageIO.read(in);
            }
        } 
        catch (IOException e) {
            return null;
        }
        return img;
    }
}
