/*
 * Reads the JSON data file that JSONWriter writes, when it exists, and copies each value back into
 * the Variables field stored under the same key. The bytes are decoded as UTF-8, as the writer
 * encodes them. optString gives an empty string for a missing key, so a file lacking one sets that
 * value to empty rather than failing.
 */
package dorbetia;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONObject;

/**
 * Puts the profile that JSONWriter stored back into the Variables values before the frame is
 * built. Without a data file (the first start) the values stay empty.
 */
public abstract class JSONReader {

    /**
     * A file that exists but can't be read throws IOException; malformed JSON throws the JSON
     * library's unchecked JSONException.
     */
    public static void readData() throws IOException {
        Path file = Paths.get(JSONWriter.DATA_FILE);
        // Returning here leaves every Variables value as it was, not cleared.
        if (!Files.exists(file)) {
            return;
        }
        JSONObject data = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        Variables.name = data.optString("name");
        Variables.initial = data.optString("initial");
        Variables.email = data.optString("email");
        Variables.phone = data.optString("phone");
        Variables.resumelink = data.optString("resumelink");
        Variables.biog = data.optString("biog");
        Variables.designation = data.optString("designation");
        Variables.dept = data.optString("dept");
        Variables.office = data.optString("office");
        Variables.officehours = data.optString("officehours");
        Variables.university = data.optString("university");
        Variables.universityAddress = data.optString("universityAddress");
        Variables.education = data.optString("education");
        Variables.professional = data.optString("professional");
        Variables.awards = data.optString("awards");
        Variables.imgExtension = data.optString("imgExtension");
        Variables.imgString = data.optString("imgString");
    }
}
