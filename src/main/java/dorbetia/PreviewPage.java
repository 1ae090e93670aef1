package dorbetia;

import java.io.File;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Scene;
import javafx.scene.web.WebView;

import javax.swing.JFrame;

/**
 * Shows the exported index.html in a window of its own, as a browser shows it.
 */
public abstract class PreviewPage {

    public static void mySitePreview() {
        JFrame frame = new JFrame("Website Preview");
        // Closing the preview closes only this window, not the program.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // Creating a JFXPanel starts JavaFX, which Platform.runLater below needs.
        final JFXPanel sitePanel = new JFXPanel();
        frame.add(sitePanel);

        // The WebView is built on the JavaFX thread. The frame is shown first and fills once the
        // page loads.
        Platform.runLater(() -> {
            WebView siteView = new WebView();
            // A file: URI, so the relative picture.png resolves beside index.html.
            siteView.getEngine().load(new File(HTMLWriter.SITE_FOLDER, "index.html").toURI().toString());
            sitePanel.setScene(new Scene(siteView));
        });

        frame.setSize(900, 700);
        frame.setLocationRelativeTo(MotherFrame.mframe);
        frame.setVisible(true);
    }
}
