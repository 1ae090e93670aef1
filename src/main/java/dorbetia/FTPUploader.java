/*
 * Shows a Swing dialog filled in with the stored server, user, password and remote folder. On OK
 * it keeps the typed values in Variables and then uploads, showing the message that upload
 * returns. upload reads only those Variables values and the export folder that HTMLWriter writes.
 * It connects, logs in, switches to binary and passive mode, changes into the remote folder when
 * one is given, and stores each file under its own name. A refused login, a missing folder or a
 * refused file each end it with a message rather than an exception, and the connection is closed
 * in a finally block however it ends.
 */
package dorbetia;

import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * Uploads the website that Export wrote to an FTP server. The server, user, password and remote
 * folder are kept in Variables for the next upload.
 */
public abstract class FTPUploader {

    /**
     * The modal dialog blocks the caller until it closes, and the upload then runs on the same
     * thread before the result message appears; an IOException from connecting reaches the caller
     * with the typed values already kept.
     */
    public static void display() throws IOException {
        JTextField serverField = new JTextField(Variables.server, 20);
        JTextField userField = new JTextField(Variables.user, 20);
        JPasswordField passField = new JPasswordField(Variables.pass, 20);
        JTextField dirField = new JTextField(Variables.dir, 20);
        // Zero rows and two columns put one label and its field on each row, adding rows as pairs
        // are added, with 5 pixel gaps.
        JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
        panel.add(new JLabel("FTP Server:"));
        panel.add(serverField);
        panel.add(new JLabel("User Name:"));
        panel.add(userField);
        panel.add(new JLabel("Password:"));
        panel.add(passField);
        panel.add(new JLabel("Remote Folder:"));
        panel.add(dirField);

        // Cancel, or closing the dialog, does nothing.
        if (JOptionPane.showConfirmDialog(MotherFrame.mframe, panel, "Upload to FTP",
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }
        // The values are kept before uploading, so they are offered again next time even when the
        // upload fails.
        Variables.server = serverField.getText();
        Variables.user = userField.getText();
        Variables.pass = new String(passField.getPassword());
        Variables.dir = dirField.getText();
        JOptionPane.showMessageDialog(MotherFrame.mframe, upload());
    }

    /**
     * Stores each file of the exported website in the remote folder and returns what happened.
     * Failing to connect is an IOException.
     */
    static String upload() throws IOException {
        // listFiles gives null when the folder is missing or unreadable and an empty array when it
        // holds nothing; either way there is no export, and no connection is opened.
        File[] files = new File(HTMLWriter.SITE_FOLDER).listFiles();
        if (files == null || files.length == 0) {
            return "Nothing to upload. Export as HTML first.";
        }
        FTPClient ftp = new FTPClient();
        // A failing connect throws before the try, so the finally block only runs after a
        // connection was made.
        ftp.connect(Variables.server);
        try {
            if (!ftp.login(Variables.user, Variables.pass)) {
                return "Login refused by " + Variables.server + ".";
            }
            // Binary mode sends the picture's bytes unchanged, where ASCII mode may rewrite line
            // endings; in passive mode the client opens each data connection to the server.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            ftp.enterLocalPassiveMode();
            // An empty folder keeps the directory the login starts in; otherwise a failed change
            // stops before any file is stored.
            if (!Variables.dir.isEmpty() && !ftp.changeWorkingDirectory(Variables.dir)) {
                return "The server has no folder " + Variables.dir + ".";
            }
            for (File file : files) {
                // try-with-resources closes each local file even when storeFile throws or the
                // method returns on a refusal.
                try (InputStream in = new FileInputStream(file)) {
                    if (!ftp.storeFile(file.getName(), in)) {
                        return "The server refused " + file.getName() + ".";
                    }
                }
            }
            // Logout happens only when every file was stored; each earlier return relies on the
            // disconnect in finally alone.
            ftp.logout();
            // The count is the number of files listed, for example 2 for index.html and
            // picture.png.
            return "Uploaded " + files.length + " files to " + Variables.server + ".";
        } finally {
            ftp.disconnect();
        }
    }
}
