/*
 * Drives the test viewer through Ui. The first test opens the sample exam through the viewer's own
 * file chooser, steps through its three questions, and checks the score messages as answers
 * change. The second test starts the viewer from the editor's menu, first with a file that is not
 * a test and then with a new one-question test, and checks that closing the viewer disposes it
 * while the editor stays showing. Windows a test leaves open are disposed after each test.
 */
package syvimex.mastertest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import syvimex.mastertest.panels.ChoicePanel;
import syvimex.testviewer.jps.JPESimulator;

/** The test viewer, alone and started from the editor. */
class ViewerTest {

    @TempDir
    Path dir;

    @AfterEach
    void closeWindows() throws Exception {
        Ui.disposeAll();
    }

    /**
     * Sends WINDOW_CLOSING on the event thread, as a click on the title bar close button would, so
     * the viewer's own close handling decides the outcome; callers then check isDisplayable or
     * that the editor still shows.
     */
    private static void close(JPESimulator viewer) throws Exception {
        Ui.onEdt(() -> {
            viewer.dispatchEvent(new WindowEvent(viewer, WindowEvent.WINDOW_CLOSING));
            return null;
        });
    }

    @Test
    void answersGivenInTheViewerAreScored() throws Exception {
        // main runs inside Ui.run on the event thread, and the single answer picks the exam in the
        // chooser that main opens; the path is resolved against the working directory.
        Ui.run(() -> JPESimulator.main(new String[0]), Ui.choose(new File("exams/SampleExam.jex")));
        JPESimulator viewer = Ui.window(JPESimulator.class);
        // The first label is the question counter; on question 1 of 3 the previous button is
        // disabled.
        assertEquals("Вопрос №1 из 3", Ui.find(viewer.getContentPane(), JLabel.class).get(0).getText());
        assertFalse(Ui.button(viewer, "Предыдущий").isEnabled());
        // Ui.click with no answers still fails if the click opens any dialog.
        Ui.click(Ui.find(viewer.getContentPane(), JRadioButton.class).get(1));
        Ui.click(Ui.button(viewer, "Следующий"));
        Ui.click(Ui.find(viewer.getContentPane(), JCheckBox.class).get(0));
        Ui.click(Ui.button(viewer, "Следующий"));
        // Two steps forward reach the third and last question, so next is disabled and its text
        // field takes the open answer.
        assertFalse(Ui.button(viewer, "Следующий").isEnabled());
        JTextField open = Ui.find(viewer.getContentPane(), JTextField.class).get(0);
        Ui.onEdt(() -> {
            open.setText(" москва ");
            return null;
        });
        // Going back twice shows the first question again, and the selected radio proves the
        // choice survived navigation.
        Ui.click(Ui.button(viewer, "Предыдущий"));
        Ui.click(Ui.button(viewer, "Предыдущий"));
        List<JRadioButton> radios = Ui.find(viewer.getContentPane(), JRadioButton.class);
        assertTrue(radios.get(1).isSelected());
        Ui.click(Ui.button(viewer, "Получить оценку"), Ui.expect("Сумма баллов: 2.5 из 3"));

        // The same radio list is reused because the first question is still the one shown. Each of
        // the last two changes is expected to move the result across the pass line, once each way.
        Ui.click(radios.get(0));
        Ui.click(Ui.button(viewer, "Получить оценку"), Ui.expect("Тест сдан"));
        Ui.onEdt(() -> {
            open.setText("Лондон");
            return null;
        });
        Ui.click(Ui.button(viewer, "Получить оценку"), Ui.expect("Тест не сдан"));
    }

    @Test
    void editorStartsTheViewerWhichClosesAlone() throws Exception {
        // The editor is built and shown on the event thread, as Swing requires.
        TestJFrame frame = Ui.onEdt(() -> {
            TestJFrame f = new TestJFrame(null);
            f.setVisible(true);
            return f;
        });
        File note = dir.resolve("note.jex").toFile();
        Files.writeString(note.toPath(), "не тест");
        // One menu click meets two dialogs in order: the chooser, then the error for the non-test
        // file. The viewer window still opens after the error, as the next line shows.
        Ui.click(Ui.item(frame, "Режим", "Предпросмотр"), Ui.choose(note), Ui.expect("Не могу открыть файл"));
        JPESimulator viewer = Ui.window(JPESimulator.class);
        close(viewer);
        assertFalse(viewer.isDisplayable());

        Ui.click(Ui.item(frame, "Тест", "Новый"), Ui.button("Создать"));
        Ui.click(Ui.item(frame, "Вопрос", "Добавить", "Один из многих"), Ui.button("Добавить"));
        // Builds a new test with one single-choice question holding one answer typed as "первый".
        Ui.click(Ui.item(frame, "Ответ", "Добавить"), Ui.fill("первый", "Создать"));
        Ui.onEdt(() -> {
            // Changes the answer's text in the editor panel directly, without a dialog.
            Ui.find(frame.getContentPane(), ChoicePanel.class).get(0).setChoiceValue("правка");
            return null;
        });
        Ui.click(Ui.item(frame, "Тест", "Получить оценку"));
        viewer = Ui.window(JPESimulator.class);
        // The viewer shows "правка", so the editor's scoring command uses the panel's current
        // edit, not only the text typed into the dialog.
        assertEquals("правка", Ui.find(viewer.getContentPane(), JRadioButton.class).get(0).getText());
        close(viewer);
        assertTrue(frame.isShowing());
    }
}
