package dorbetia;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

/**
 * Stores the profile that Save All has collected, picture included, in one JSON data file in the
 * working directory, keyed by the names of the Variables fields.
 */
public abstract class JSONWriter {

    /**
     * Relative to the working directory. JSONReader reads the same name.
     */
    static final String DATA_FILE = "data.json";

    /**
     * server, user, pass and dir are not stored, so they last only while the program runs. Each
     * key must match the one JSONReader reads.
     */
    public static void writeData() throws IOException {
        JSONObject data = new JSONObject();
        data.put("name", Variables.name);
        data.put("initial", Variables.initial);
        data.put("email", Variables.email);
        data.put("phone", Variables.phone);
        data.put("resumelink", Variables.resumelink);
        data.put("biog", Variables.biog);
        data.put("designation", Variables.designation);
        data.put("dept", Variables.dept);
        data.put("office", Variables.office);
        data.put("officehours", Variables.officehours);
        data.put("university", Variables.university);
        data.put("universityAddress", Variables.universityAddress);
        data.put("education", Variables.education);
        data.put("professional", Variables.professional);
        data.put("awards", Variables.awards);
        data.put("imgExtension", Variables.imgExtension);
        data.put("imgString", Variables.imgString);
        // Indented by two spaces. Files.write replaces any earlier file whole.
        Files.write(Paths.get(DATA_FILE), data.toString(2).getBytes(StandardCharsets.UTF_8));
    }
}
