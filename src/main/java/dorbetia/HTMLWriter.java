package dorbetia;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.net.util.Base64;

/**
 * Writes the values that Export has collected as a one-page website: index.html and the picture
 * beside it, in one folder in the working directory.
 */
public abstract class HTMLWriter {

    /**
     * Relative to the working directory. FTPUploader and PreviewPage read the same folder.
     */
    static final String SITE_FOLDER = "website";

    /**
     * Writes the picture first when there is one, then index.html. Returns a message with the
     * folder's absolute path.
     */
    public static String writeHTML() throws IOException {
        File folder = new File(SITE_FOLDER);
        // mkdirs reports failure only by its result. A missing folder then shows up as an
        // IOException from Files.write.
        folder.mkdirs();
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"UTF-8\">\n<title>")
                .append(Variables.name).append("</title>\n</head>\n<body>\n");
        html.append("<h1>").append(Variables.name).append("</h1>\n");
        // With no picture stored there is no img, and no picture file is written.
        if (!Variables.imgString.isEmpty()) {
            // For example, imgExtension "png" gives picture.png, which the img below links to by
            // relative name.
            String picture = "picture." + Variables.imgExtension;
            // The stored Base64 text is decoded back to the picture file's bytes.
            Files.write(new File(folder, picture).toPath(), Base64.decodeBase64(Variables.imgString));
            // Only the width is given, so the browser keeps the picture's proportions.
            html.append("<img src=\"").append(picture).append("\" alt=\"").append(Variables.name)
                    .append("\" width=\"250\">\n");
        }
        html.append("<p>").append(Variables.designation).append("<br>\n")
                .append(Variables.dept).append("<br>\n")
                .append(Variables.university).append("<br>\n")
                .append(Variables.universityAddress).append("</p>\n");
        html.append("<p>Office Room: ").append(Variables.office).append("<br>\n")
                .append("Office Hours: ").append(Variables.officehours).append("<br>\n")
                .append("Phone: ").append(Variables.phone).append("<br>\n")
                .append("Email: ").append(Variables.email).append("<br>\n")
                .append("<a href=\"").append(Variables.resumelink).append("\">Resume</a></p>\n");
        // The sections are body fragments from the editors and go in as they are.
        appendSection(html, "Biography", Variables.biog);
        appendSection(html, "Educational Information", Variables.education);
        // Their editors say "Keep Blank if None", so a blank section is left out.
        if (!isBlank(Variables.professional)) {
            appendSection(html, "Professional Experience", Variables.professional);
        }
        if (!isBlank(Variables.awards)) {
            appendSection(html, "Awards", Variables.awards);
        }
        html.append("</body>\n</html>\n");
        File index = new File(folder, "index.html");
        // UTF-8, matching the meta charset written in the head.
        Files.write(index.toPath(), html.toString().getBytes(StandardCharsets.UTF_8));
        return "Website written to " + folder.getAbsolutePath();
    }

    private static void appendSection(StringBuilder html, String title, String fragment) {
        html.append("<h2>").append(title).append("</h2>\n").append(fragment).append("\n");
    }

    /**
     * A fragment is blank when it holds no text once its tags and non-breaking spaces are gone.
     */
    private static boolean isBlank(String fragment) {
        // "<p><br></p>" and "<p>&nbsp;</p>" both become "" and count as blank. "<p>Ten years</p>"
        // does not.
        return fragment.replaceAll("<[^>]*>", "").replace("&nbsp;", "").trim().isEmpty();
    }
}
