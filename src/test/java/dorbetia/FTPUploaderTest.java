/*
 * Runs upload against an in-memory FTP server whose Unix-style file system the tests can inspect
 * afterwards. The server, one account and a /site folder are set up once for the class. A site is
 * exported through HTMLWriterTest, and the Variables connection settings point at the server,
 * while each test sets the password itself. One test checks that both exported files arrive byte
 * for byte; the other checks that a refused login and a missing folder return their messages and
 * store nothing.
 */
package dorbetia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.FileSystem;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

class FTPUploaderTest {

    static FakeFtpServer server = new FakeFtpServer();
    static FileSystem files = new UnixFakeFileSystem();

    @BeforeAll
    static void startServer() throws Exception {
        // Upload changes into the remote folder and refuses a missing one, so /site must exist
        // first.
        files.add(new DirectoryEntry("/site"));
        server.setFileSystem(files);
        server.addUserAccount(new UserAccount("jane", "secret", "/"));
        // Port 21 is the standard FTP control port, which upload depends on, since it connects
        // with a host name only.
        server.setServerControlPort(21);
        server.start();
        // start may return before the server accepts connections; this polls up to 100 times 50
        // ms, about 5 seconds.
        for (int i = 0; i < 100 && !server.isStarted(); i++) {
            Thread.sleep(50);
        }
        // Writes the export folder holding index.html and picture.png, the two files the upload
        // test expects.
        HTMLWriterTest.exportSite();
        Variables.server = "localhost";
        Variables.user = "jane";
        Variables.dir = "/site";
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    @Test
    void uploadStoresEveryExportedFile() throws Exception {
        Variables.pass = "secret";
        assertTrue(FTPUploader.upload().startsWith("Uploaded 2 files"));
        for (String name : new String[] {"index.html", "picture.png"}) {
            try (InputStream in = ((FileEntry) files.getEntry("/site/" + name)).createInputStream()) {
                assertArrayEquals(Files.readAllBytes(new File(HTMLWriter.SITE_FOLDER, name).toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    void refusedLoginOrFolderUploadsNothing() throws Exception {
        // The folder exists, so only the wrong password can cause the first refusal.
        files.add(new DirectoryEntry("/refused"));
        Variables.dir = "/refused";
        Variables.pass = "wrong";
        assertEquals("Login refused by localhost.", FTPUploader.upload());
        Variables.pass = "secret";
        Variables.dir = "/missing";
        assertEquals("The server has no folder /missing.", FTPUploader.upload());
        // The root must hold only directories, so neither refusal stored a file anywhere.
        assertTrue(files.listFiles("/refused").isEmpty());
        assertTrue(files.listFiles("/").stream().allMatch(entry -> entry instanceof DirectoryEntry));
        // Restores the folder so the other test uploads to /site, whichever order the tests run
        // in.
        Variables.dir = "/site";
    }
}
