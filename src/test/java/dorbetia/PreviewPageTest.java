/*
 * Exports a known site, opens the preview on the event dispatch thread, finds its window by title
 * and polls the JavaFX WebView until the page has loaded. It then checks the loaded address, the
 * page title and the picture's decoded width, and finally that closing the window disposes it.
 */
package dorbetia;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.concurrent.CompletableFuture;

import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.embed.swing.JFXPanel;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class PreviewPageTest {

    @Test
    void previewShowsExportedPage() throws Exception {
        HTMLWriterTest.exportSite();
        // Other tests' editors may not be on screen; keep JavaFX running when this window closes.
        Platform.setImplicitExit(false);
        // invokeAndWait returns once mySitePreview has shown the frame; the WebView is created
        // later on the JavaFX thread.
        EventQueue.invokeAndWait(PreviewPage::mySitePreview);
        JFrame preview = null;
        // The last showing frame with the title is kept; if none is found, preview stays null.
        for (Frame frame : Frame.getFrames()) {
            if (frame.isShowing() && "Website Preview".equals(frame.getTitle())) {
                preview = (JFrame) frame;
            }
        }
        // The JFXPanel is the first component the preview frame holds in its content pane.
        JFXPanel panel = (JFXPanel) preview.getContentPane().getComponent(0);
        String loadedPage = "";
        for (int i = 0; i < 200 && loadedPage.isEmpty(); i++) {
            Thread.sleep(50);
            CompletableFuture<String> loaded = new CompletableFuture<>();
            Platform.runLater(() -> {
                // mySitePreview sets the scene inside its runLater, so it may still be null here;
                // once set, its root is the WebView.
                WebEngine engine = panel.getScene() == null ? null : ((WebView) panel.getScene().getRoot()).getEngine();
                // An empty result means the load worker has not yet reached SUCCEEDED, which keeps
                // the loop polling.
                loaded.complete(engine == null || engine.getLoadWorker().getState() != Worker.State.SUCCEEDED ? ""
                        : engine.getLocation() + " " + engine.getTitle() + " "
                        + engine.executeScript("document.images[0].naturalWidth"));
            });
            loadedPage = loaded.get();
        }
        // A natural width of 40 is the test picture's width, so the img tag resolved picture.png
        // beside index.html.
        assertTrue(loadedPage.matches("file:.*/website/index.html Jane Roe 40"), loadedPage);

        JFrame window = preview;
        // Sends the closing event a user's close would send, so the frame's close operation is
        // what gets tested.
        EventQueue.invokeAndWait(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
        assertFalse(window.isDisplayable(), "closing disposes only the preview");
    }
}
