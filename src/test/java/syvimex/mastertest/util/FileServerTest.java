/*
 * Starts ExamFileServer from stubs as a separate java process on a port the system picks. The
 * server holds two copies of the sample test, one plain and one gzip, in a temporary folder. The
 * tests then check XMLExamLoader, FileClient and the editor's open-from-server dialog against it,
 * both with the right password and with a wrong one. The folder, process and port are static, so
 * all tests share one server, which is stopped after the last test.
 */
package syvimex.mastertest.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import syvimex.mastertest.TestJFrame;
import syvimex.mastertest.Ui;

/** Runs the file server stand-in of stubs/ as the README starts it, on a free port. */
class FileServerTest {

    @TempDir
    static Path folder;
    static Process server;
    static int port;

    @BeforeAll
    static void startServer() throws Exception {
        // The second argument of saveToFile picks gzip, so the two files hold the same test in the
        // two formats.
        XMLExamTest.sample().saveToFile(folder.resolve("plain.jex").toString(), false);
        XMLExamTest.sample().saveToFile(folder.resolve("gzip.jex").toString(), true);
        // Runs the server with the java launcher of the JDK running the tests, in single-file
        // source mode. Port 0 lets the system choose a free port, followed by the password and the
        // folder to serve.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/ExamFileServer.java", "0", "secret", folder.toString())
                .redirectErrorStream(true).start();
        // The server's first output line names the bound port, and the error stream is merged into
        // it. The regex keeps the digits between " port " and the comma, so "Exam file server on
        // port 51234, folder /tmp/x" gives 51234. If the line has another form, parseInt throws
        // and setup fails.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        port = Integer.parseInt(line.replaceAll(".* port (\\d+),.*", "$1"));
    }

    @AfterAll
    static void stopServer() {
        // The server loops on accept forever, so it ends only when destroyed here.
        server.destroy();
    }

    @AfterEach
    void closeWindows() throws Exception {
        Ui.disposeAll();
    }

    @Test
    void loaderReadsPlainAndGzipTestsFromTheServer() throws Exception {
        for (String name : new String[] {"plain.jex", "gzip.jex"}) {
            XMLExamLoader loader = new XMLExamLoader();
            syvimex.mastertest.kernel.Test test = loader.loadExamServer("localhost", port, "secret", name);
            assertEquals("Экзамен", test.getExamName());
            assertEquals(3, test.getSize());
            // getCompressType must be true only for the gzip file.
            assertEquals(name.equals("gzip.jex"), loader.getCompressType());
        }
        // A wrong password and a missing file must both surface as exceptions.
        assertThrows(Exception.class, () -> new XMLExamLoader().loadExamServer("localhost", port, "wrong", "plain.jex"));
        assertThrows(Exception.class, () -> new XMLExamLoader().loadExamServer("localhost", port, "secret", "none.jex"));
    }

    @Test
    void fileClientSavesTheExactBytes() throws Exception {
        File copy = folder.resolve("copy.jex").toFile();
        FileClient fileClient = new FileClient("localhost", port, "secret");
        fileClient.Open("gzip.jex");
        fileClient.Save(copy.getPath());
        // The saved copy must match the gzip file byte for byte, so the client stores what it
        // receives as it is.
        assertArrayEquals(Files.readAllBytes(folder.resolve("gzip.jex")), Files.readAllBytes(copy.toPath()));
        FileClient refused = new FileClient("localhost", port, "wrong");
        // With the wrong password, Open does not throw; the failure shows up at Save.
        refused.Open("gzip.jex");
        assertThrows(Exception.class, () -> refused.Save(copy.getPath()));
    }

    @Test
    void editorOpensFromTheServerAndReportsAWrongPassword() throws Exception {
        // The frame is never shown; menu items are clicked directly through doClick.
        TestJFrame frame = Ui.onEdt(() -> new TestJFrame(null));
        for (String password : new String[] {"secret", "wrong"}) {
            // Ui.find lists components depth first, so the spinner takes the port, and the third
            // and fourth text fields take the password and the file name.
            Ui.Answer open = dialog -> {
                Ui.find(dialog, JSpinner.class).get(0).setValue(port);
                Ui.find(dialog, JTextField.class).get(2).setText(password);
                Ui.find(dialog, JTextField.class).get(3).setText("gzip.jex");
                Ui.button("Открыть").answer(dialog);
            };
            if (password.equals("secret"))
                Ui.click(Ui.item(frame, "Файл", "Открыть с сервера"), open);
            else
                Ui.click(Ui.item(frame, "Файл", "Открыть с сервера"), Ui.button("Нет"), open,
                        Ui.expect("Не могу открыть файл"));
        }
        // Reads the editor's private model and finds the sample exam after both rounds.
        syvimex.mastertest.kernel.Test test = Ui.get(frame, "test");
        assertEquals("Экзамен", test.getExamName());
        assertEquals(3, test.getSize());
    }
}
