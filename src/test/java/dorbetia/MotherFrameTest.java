/*
 * Starts the whole program through MotherFrame.main and checks it as a user sees it. start saves a
 * profile with JSONWriter and clears those values before starting, so what the frame shows must
 * come back from the data file. MotherFrame's fields are read by reflection. Swing is driven on
 * the event dispatch thread through EventQueue, and JavaFX values are read through
 * Platform.runLater, with a CompletableFuture carrying each result back. The last test blocks the
 * JavaFX thread so Save All and Export are pressed before the editors exist, then collects and
 * closes the two message dialogs.
 */
package dorbetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.web.HTMLEditor;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MotherFrameTest {

    /**
     * The frame shown by the first main call, read by most tests.
     */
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
        // Cleared, so startShowsSavedProfile passes only if the program reads the saved file back.
        Variables.name = Variables.designation = Variables.biog = Variables.imgString = "";

        // Nulled so the wait below sees the frame this main call makes, not one left by earlier
        // code.
        MotherFrame.mframe = null;
        MotherFrame.main(new String[0]);
        // main can return before the frame shows; this polls up to 200 times 50 ms, about 10
        // seconds.
        for (int i = 0; i < 200 && (MotherFrame.mframe == null || !MotherFrame.mframe.isShowing()); i++) {
            Thread.sleep(50);
        }
        frame = (MotherFrame) MotherFrame.mframe;
    }

    static Object field(String name) throws Exception {
        return field(frame, name);
    }

    /**
     * getDeclaredField finds only fields declared in MotherFrame itself, and setAccessible lets
     * the test read private ones.
     */
    static Object field(MotherFrame window, String name) throws Exception {
        Field field = MotherFrame.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(window);
    }

    @Test
    void startShowsSavedProfile() throws Exception {
        assertTrue(frame.isShowing());
        assertEquals("Jane Roe", ((JTextField) field("nameField")).getText());
        assertEquals("Lecturer", ((JTextField) field("desigfield")).getText());
        assertNotNull(((JLabel) field("imageup")).getIcon());
        String bio = "";
        // The editor gets its text on the JavaFX thread some time after the frame shows, and
        // bioInfo may still be null, so this asks up to 100 times, each time reading the editor on
        // the JavaFX thread.
        for (int i = 0; i < 100 && !bio.contains("Teaches objects."); i++) {
            Thread.sleep(50);
            CompletableFuture<String> text = new CompletableFuture<>();
            Platform.runLater(() -> {
                HTMLEditor editor = frame.bioInfo;
                text.complete(editor == null ? "" : editor.getHtmlText());
            });
            // get blocks until the JavaFX task has completed the future.
            bio = text.get();
        }
        assertTrue(bio.contains("<p>Teaches objects.</p>"), bio);
    }

    /**
     * invokeAndWait returns only after doClick has run on the event dispatch thread, so the card's
     * visibility can be checked at once.
     */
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
        // From the first card Previous wraps round to the last, and from the last Next wraps back
        // to the first.
        press("Previous", "panelAwards");
        press("Next", "panelBasic");
        press("Next", "panelBiography");
        press("Last", "panelAwards");
        press("First", "panelBasic");
    }

    /** Save All and Export pressed before JavaFX has built the editors store the editors' text. */
    @Test
    void saveAllAndExportBeforeEditorsAreBuilt() throws Exception {
        // Blocks the JavaFX application thread, so no later JavaFX task, such as building the new
        // frame's editors, runs until busy counts down.
        CountDownLatch busy = new CountDownLatch(1);
        Platform.runLater(() -> {
            try {
                busy.await();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        });
        MotherFrame.main(new String[0]);
        // Waits for main to replace the first frame with a new, showing one.
        for (int i = 0; i < 200 && (MotherFrame.mframe == frame || !MotherFrame.mframe.isShowing()); i++) {
            Thread.sleep(50);
        }
        MotherFrame early = (MotherFrame) MotherFrame.mframe;
        Path data = Paths.get(JSONWriter.DATA_FILE);
        // Deleted, so the data read at the end can only have been written by this Save All.
        Files.deleteIfExists(data);
        // invokeLater, not invokeAndWait, because the clicks open modal message dialogs that would
        // keep the test thread waiting.
        EventQueue.invokeLater(((JButton) field(early, "SaveAll"))::doClick);
        EventQueue.invokeLater(((JButton) field(early, "Export"))::doClick);
        CountDownLatch pressed = new CountDownLatch(1);
        // Queued after both clicks, so once it runs both have been dispatched; the wait gives up
        // after one second.
        EventQueue.invokeLater(pressed::countDown);
        pressed.await(1, TimeUnit.SECONDS);
        // Released only after the clicks, so both buttons were pressed while the editors could not
        // yet be built.
        busy.countDown();

        List<Object> messages = new ArrayList<>();
        // Polls up to 200 times 50 ms for the two dialogs, reading each message and disposing the
        // dialog so the click that opened it can finish.
        for (int i = 0; i < 200 && messages.size() < 2; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    // The option pane is the first component of the dialog's content pane, and
                    // getMessage gives the text shown.
                    messages.add(((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage());
                    EventQueue.invokeAndWait(window::dispose);
                }
            }
        }
        // Closes the second frame so it does not stay open during later tests.
        EventQueue.invokeAndWait(early::dispose);
        assertTrue(messages.contains("Saved Successfully."), messages.toString());
        assertTrue(messages.stream().anyMatch(message -> message.toString().startsWith("Website written to")), messages.toString());
        // The stored biography is the saved profile's text, so Save All kept the editor text
        // although it was pressed before the editors were built.
        assertEquals("<p>Teaches objects.</p>",
                new JSONObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getString("biog"));
        assertTrue(new String(Files.readAllBytes(Paths.get(HTMLWriter.SITE_FOLDER, "index.html")), StandardCharsets.UTF_8)
                .contains("<h2>Biography</h2>\n<p>Teaches objects.</p>"));
    }
}
