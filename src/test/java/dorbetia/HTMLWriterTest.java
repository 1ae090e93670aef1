/*
 * Checks that writeHTML puts the profile values, the resume link, the picture tag and the section
 * fragments into index.html, and that the picture file holds the decoded bytes. exportSite sets
 * the values it needs and exports. FTPUploaderTest and PreviewPageTest call it to get a known
 * website folder. Since Variables are static, values not set here keep whatever earlier tests
 * left, so the assertions check only values set here.
 */
package dorbetia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.net.util.Base64;
import org.junit.jupiter.api.Test;

class HTMLWriterTest {

    /** Exports a profile with a picture, a written Professional Experience and a blank Awards. */
    static String exportSite() throws Exception {
        Variables.name = "Jane Roe";
        Variables.university = "North Uni";
        Variables.resumelink = "http://uni.example/cv.pdf";
        Variables.biog = "<p>Teaches <b>objects</b>.</p>";
        Variables.education = "<ul><li>BSc</li></ul>";
        // Has text, so the Professional Experience section is written.
        Variables.professional = "<p>Ten years</p>";
        // Holds only tags, so isBlank finds no text and Awards is left out, as the later assertion
        // requires.
        Variables.awards = "<p><br></p>";
        Variables.imgExtension = "png";
        // A real 40 by 30 PNG, so the written picture file can be compared byte for byte.
        Variables.imgString = ImageProcessTest.pictureString();
        return HTMLWriter.writeHTML();
    }

    @Test
    void exportWritesPageAndPicture() throws Exception {
        String message = exportSite();
        File folder = new File(HTMLWriter.SITE_FOLDER);
        assertTrue(message.contains(folder.getAbsolutePath()), message);
        String page = new String(Files.readAllBytes(new File(folder, "index.html").toPath()), StandardCharsets.UTF_8);
        assertTrue(page.contains("<title>Jane Roe</title>"));
        assertTrue(page.contains("North Uni"));
        assertTrue(page.contains("<a href=\"http://uni.example/cv.pdf\">"));
        assertTrue(page.contains("<img src=\"picture.png\""));
        assertTrue(page.contains("<p>Teaches <b>objects</b>.</p>"));
        assertTrue(page.contains("<ul><li>BSc</li></ul>"));
        // The fragment must follow its heading after exactly one newline, as appendSection joins
        // them.
        assertTrue(page.contains("Professional Experience</h2>\n<p>Ten years</p>"));
        // The word is checked anywhere on the page, so no other text set here may contain it.
        assertFalse(page.contains("Awards"), "a blank Awards section is left out");
        assertArrayEquals(Base64.decodeBase64(Variables.imgString),
                Files.readAllBytes(new File(folder, "picture.png").toPath()));
    }
}
