/*
 * Starts the editor the two ways the program offers and checks the resulting window. One test
 * calls the program's main; the other places TestJApplet in a JFrame and calls init(), as the
 * example host does. The applet test also loads a test from a URL.
 */
package syvimex.mastertest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The editor's starts: the program's main, and the applet hosted as examples/ does it. */
class StartTest {

    @AfterEach
    void closeWindows() throws Exception {
        Ui.disposeAll();
    }

    @Test
    void mainShowsTheEditorAndHidesTheSplash() throws Exception {
        Main.main(new String[0]);
        TestJFrame frame = Ui.window(TestJFrame.class);
        assertEquals(7, frame.getJMenuBar().getMenuCount());
        // Any undecorated frame is taken as the splash, and it must be hidden once the editor is
        // up.
        for (Frame f : Frame.getFrames())
            if (f.isUndecorated())
                assertFalse(f.isVisible());
    }

    @Test
    void appletShowsTheEditorWithoutFileItemsAndOpensAUrl() throws Exception {
        TestJApplet applet = new TestJApplet();
        Ui.onEdt(() -> {
            JFrame host = new JFrame();
            host.getContentPane().add(applet);
            applet.init();
            host.setSize(640, 440);
            host.setVisible(true);
            return host;
        });
        JMenuBar bar = applet.getJMenuBar();
        assertFalse(Ui.item(bar, "Файл", "Открыть файл").isEnabled());
        assertFalse(Ui.item(bar, "Файл", "Выход").isEnabled());
        String url = new File("exams/SampleExam.jex").toURI().toString();
        Ui.click(Ui.item(bar, "Файл", "Открыть URL"), Ui.fill(url, "Открыть"));
        // Opening the same URL twice must not duplicate the tree's questions: the node keeps 3
        // children, not 6.
        Ui.click(Ui.item(bar, "Файл", "Открыть URL"), Ui.fill(url, "Открыть"));
        TreeNode root = (TreeNode)Ui.find(applet.getContentPane(), JTree.class).get(0).getModel().getRoot();
        assertEquals("Вопросы: ", root.getChildAt(1).toString());
        assertEquals(3, root.getChildAt(1).getChildCount());
        Ui.click(Ui.item(bar, "Режим", "Редактирование"));
        // Even in editing mode the applet keeps Сохранить как disabled.
        assertFalse(Ui.item(bar, "Файл", "Сохранить как").isEnabled());
    }
}
