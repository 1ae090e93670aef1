/*
 * Sends every Variables field but the four upload settings through JSONWriter and JSONReader,
 * finding them by reflection, so a field the writer leaves out fails here. Each value holds a tag
 * and quotes to exercise JSON escaping, and the picture gets a real image string. The test then
 * deletes the data file and checks that reading it leaves values untouched.
 */
package dorbetia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class JSONWriterTest {

    /** Every profile value and the picture come back; the upload settings are not stored. */
    @Test
    void readerGivesBackWhatWriterStored() throws Exception {
        List<Field> saved = new ArrayList<>();
        for (Field field : Variables.class.getDeclaredFields()) {
            // The upload settings are not written to the data file, so they are left out of the
            // comparison.
            if (!List.of("server", "user", "pass", "dir").contains(field.getName())) {
                saved.add(field);
                field.set(null, field.getName() + " <p>\"value\"</p>");
            }
        }
        Variables.imgString = ImageProcessTest.pictureString();
        String picture = Variables.imgString;
        JSONWriter.writeData();
        for (Field field : saved) {
            // Cleared first, so the values asserted below can only come from the file.
            field.set(null, "");
        }
        JSONReader.readData();
        for (Field field : saved) {
            String expected = field.getName().equals("imgString") ? picture : field.getName() + " <p>\"value\"</p>";
            assertEquals(expected, field.get(null), field.getName());
        }

        // The first start has no data file: the values stay as they are.
        Files.delete(Paths.get(JSONWriter.DATA_FILE));
        Variables.name = "unsaved";
        JSONReader.readData();
        assertEquals("unsaved", Variables.name);
    }
}
