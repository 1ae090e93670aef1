package dorbetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;

import javafx.application.Platform;
import javafx.scene.web.HTMLEditor;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MotherFrameTest {

    static MotherFrame frame;

    /** Saves a profile, then starts the program as a user does. */
    @BeforeAll
    static void start() throws Exception {
        Variables.name = "Jane Roe";
        Variables.designation = "Lecturer";
        Variables.biog = "<p>Teaches objects.</p>";
        Variables.imgExtension = "png";
        Variables.imgString = ImageProcessTest.pictureString();
        JSONWriter.writeData();
        Variables.name = Variables.designation = Variables.biog = Variables.imgString = "";

        MotherFrame.mframe = null;
        MotherFrame.main(new String[0]);
        for (int i = 0; i < 200 && (MotherFrame.mframe == null || !MotherFrame.mframe.isShowing()); i++) {
            Thread.sleep(50);
        }
        frame = (MotherFrame) MotherFrame.mframe;
    }

    static Object field(String name) throws Exception {
        Field field = MotherFrame.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(frame);
    }

    @Test
    void startShowsSavedProfile() throws Exception {
        assertTrue(frame.isShowing());
        assertEquals("Jane Roe", ((JTextField) field("nameField")).getText());
        assertEquals("Lecturer", ((JTextField) field("desigfield")).getText());
        assertNotNull(((JLabel) field("imageup")).getIcon());
        String bio = "";
        for (int i = 0; i < 100 && !bio.contains("Teaches objects."); i++) {
            Thread.sleep(50);
            CompletableFuture<String> text = new CompletableFuture<>();
            Platform.runLater(() -> {
                HTMLEditor editor = frame.bioInfo;
                text.complete(editor == null ? "" : editor.getHtmlText());
            });
            bio = text.get();
        }
        assertTrue(bio.contains("<p>Teaches objects.</p>"), bio);
    }

    void press(String button, String card) throws Exception {
        EventQueue.invokeAndWait(((JButton) field(button))::doClick);
        assertTrue(((JPanel) field(card)).isVisible(), button + " shows " + card);
    }

    @Test
    void buttonsShowTheirCards() throws Exception {
        press("biographyButton", "panelBiography");
        press("pictureButton", "panelImage");
        press("universityInfoButton", "panelUnivInfo");
        press("eduInfoButton", "panelEduInfo");
        press("professionaExperienceButton", "panelProfInfo");
        press("awardsButton", "panelAwards");
        press("personalInfoButton", "panelBasic");
        press("Previous", "panelAwards");
        press("Next", "panelBasic");
        press("Next", "panelBiography");
        press("Last", "panelAwards");
        press("First", "panelBasic");
    }
}
