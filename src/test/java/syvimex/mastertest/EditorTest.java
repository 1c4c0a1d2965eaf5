/*
 * Drives the test editor end to end through the menu bar of a fresh TestJFrame, which each test
 * opens in setup and disposes of in teardown. Each result is checked three ways: the kernel Test's
 * questions and choices, the labels and selection in the tree, and the class of the panel on the
 * right of the split pane. The helpers newTest, question and choice each pair a menu path with a
 * text and a button caption for the dialog that item opens, so every test reads as a script of
 * editing steps followed by assertions.
 */
package syvimex.mastertest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import syvimex.mastertest.kernel.Answerts;
import syvimex.mastertest.panels.ChoicePanel;
import syvimex.mastertest.panels.EditorHTML;
import syvimex.mastertest.panels.QuestionPanel;
import syvimex.mastertest.panels.TestPanel;
import syvimex.mastertest.util.XMLExamLoader;

/** The editor's menu jobs, driven through TestJFrame's own menu bar. */
class EditorTest {

    /**
     * A fresh directory for each test, so saved files never collide between tests.
     */
    @TempDir
    Path dir;
    TestJFrame frame;

    @BeforeEach
    void openEditor() throws Exception {
        // The frame gets a null argument and is made visible before any menu item is used.
        frame = Ui.onEdt(() -> {
            TestJFrame f = new TestJFrame(null);
            f.setVisible(true);
            return f;
        });
    }

    @AfterEach
    void closeWindows() throws Exception {
        Ui.disposeAll();
    }

    /**
     * The path lists menu captions from the top menu down to the item.
     */
    private void click(String... path) throws Exception {
        Ui.click(Ui.item(frame, path));
    }

    private syvimex.mastertest.kernel.Test test() throws Exception {
        return Ui.get(frame, "test");
    }

    /**
     * The exam name "Экзамен" is what the first test asserts after creation.
     */
    private void newTest() throws Exception {
        Ui.click(Ui.item(frame, "Тест", "Новый"), Ui.fill("Экзамен", "Создать"));
    }

    /** Adds a question by Вопрос → Добавить or Вставить; its ID tells it apart. */
    private void question(String how, String type, int id) throws Exception {
        Ui.click(Ui.item(frame, "Вопрос", how, type), Ui.fill(String.valueOf(id), "Добавить"));
    }

    private void choice(String how, String value) throws Exception {
        Ui.click(Ui.item(frame, "Ответ", how), Ui.fill(value, "Создать"));
    }

    /**
     * Lists question IDs in test order, which shows where each Добавить or Вставить placed its
     * question.
     */
    private List<Integer> ids() throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < test().getSize(); i++)
            ids.add(test().getQuestion(i).getID());
        return ids;
    }

    private List<String> values() throws Exception {
        Answerts answerts = test().getQuestion().getAnswerts();
        List<String> values = new ArrayList<>();
        for (int i = 0; i < answerts.getSize(); i++)
            values.add(answerts.getChoice(i).getChoiceValue());
        return values;
    }

    /**
     * The tree numbers questions and choices by position, not by ID or value, so these labels are
     * renumbered after a delete while ids() and values() keep their content.
     */
    private static List<String> labels(DefaultMutableTreeNode node) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < node.getChildCount(); i++)
            labels.add(node.getChildAt(i).toString());
        return labels;
    }

    /**
     * With no indexes this returns the questions node itself; node(0, 0) is the first choice of
     * the first question. node().getParent().getChildAt(0) is used throughout as the exam
     * attributes node.
     */
    private DefaultMutableTreeNode node(int... indexes) throws Exception {
        DefaultMutableTreeNode node = Ui.get(frame, "voprosi");
        for (int i : indexes)
            node = (DefaultMutableTreeNode)node.getChildAt(i);
        return node;
    }

    private Object selected() throws Exception {
        JTree tree = Ui.get(frame, "jTree1");
        return tree.getLastSelectedPathComponent();
    }

    private void select(DefaultMutableTreeNode node) throws Exception {
        JTree tree = Ui.get(frame, "jTree1");
        Ui.onEdt(() -> {
            tree.setSelectionPath(new TreePath(node.getPath()));
            return null;
        });
    }

    /**
     * type.cast throws ClassCastException when the right-hand panel is of another class. That
     * makes the assertTrue(… instanceof …) checks fail when the wrong panel is shown.
     */
    private <T> T panel(Class<T> type) throws Exception {
        return type.cast(Ui.find(frame.getContentPane(), JSplitPane.class).get(0).getRightComponent());
    }

    /**
     * Only writes into the first text field of the shown panel. The tests read the value back only
     * after a selection change or a menu action.
     */
    private void type(Class<?> panel, String text) throws Exception {
        Ui.onEdt(() -> {
            Ui.find((java.awt.Container)panel(panel), JTextField.class).get(0).setText(text);
            return null;
        });
    }

    @Test
    void newTestIsMadeFromTheAttributesDialogAndCancelMakesNone() throws Exception {
        // Cancelling the attributes dialog must leave no test at all, not an empty one.
        Ui.click(Ui.item(frame, "Тест", "Новый"), Ui.button("Отмена"));
        assertNull(test());
        newTest();
        assertEquals("Экзамен", test().getExamName());
        assertEquals(0, test().getSize());
        assertEquals("Атрибуты экзамена", selected().toString());
    }

    @Test
    void questionsAreAddedInsertedMovedVisitedAndDeleted() throws Exception {
        newTest();
        question("Добавить", "Один из многих", 1);
        question("Добавить", "Несколько из многих", 2);
        question("Вставить", "Открытый", 3);
        question("Вставить", "Один из многих", 4);
        question("Добавить", "Открытый", 5);
        question("Вставить", "Несколько из многих", 6);
        // Trace: Добавить puts the new question after the current one, Вставить puts it before,
        // and the new question becomes current. So [1] → [1,2] → [1,3,2] → [1,4,3,2] → [1,4,5,3,2]
        // → [1,4,6,5,3,2].
        assertEquals(List.of(1, 4, 6, 5, 3, 2), ids());
        // Index 2 holds ID 6 (Несколько из многих) and index 3 holds ID 5 (Открытый), so these
        // asserts fix the type codes 1 and 2 for those kinds.
        assertEquals(1, test().getQuestion(2).getType());
        assertEquals(2, test().getQuestion(3).getType());
        assertEquals(List.of("Вопрос №1", "Вопрос №2", "Вопрос №3", "Вопрос №4", "Вопрос №5", "Вопрос №6"),
                labels(node()));

        click("Вопрос", "Первый");
        assertEquals(0, test().getIndex());
        click("Вопрос", "Следующий");
        assertEquals(1, test().getIndex());
        assertEquals("Вопрос №2", selected().toString());
        click("Вопрос", "Последний");
        assertEquals(5, test().getIndex());
        // The menu caption is written "Предыдущй"; the lookup must use it exactly as it stands.
        click("Вопрос", "Предыдущй");
        assertEquals(4, test().getIndex());

        click("Вопрос", "Переместить выше");
        // At index 4, ID 3 moves up one place, and the selection follows it to position 4.
        assertEquals(List.of(1, 4, 6, 3, 5, 2), ids());
        assertEquals("Вопрос №4", selected().toString());
        click("Вопрос", "Переместить ниже");
        click("Вопрос", "Переместить ниже");
        // Two moves down take ID 3 from index 3 to index 5, the last place.
        assertEquals(List.of(1, 4, 6, 5, 2, 3), ids());

        click("Вопрос", "Первый");
        click("Вопрос", "Следующий");
        click("Вопрос", "Удалить");
        assertEquals(List.of(1, 6, 5, 2, 3), ids());
        assertEquals(List.of("Вопрос №1", "Вопрос №2", "Вопрос №3", "Вопрос №4", "Вопрос №5"), labels(node()));
        // After deleting index 1 (ID 4), the question that moved into that slot (ID 6) is the one
        // shown.
        assertEquals(6, ((QuestionPanel)panel(QuestionPanel.class)).getID());
        click("Вопрос", "Последний");
        click("Вопрос", "Удалить");
        assertEquals(List.of(1, 6, 5, 2), ids());
        assertEquals(4, node().getChildCount());
        // Question items also work while the attributes node is selected; Первый then Удалить
        // removes ID 1.
        select((DefaultMutableTreeNode)node().getParent().getChildAt(0));
        click("Вопрос", "Первый");
        click("Вопрос", "Удалить");
        assertEquals(List.of("Вопрос №1", "Вопрос №2", "Вопрос №3"), labels(node()));
        select(node(0));
        for (int i = 0; i < 3; i++)
            click("Вопрос", "Удалить");
        assertEquals(0, test().getSize());
        // Deleting the last question removes the questions node from the tree, and the selection
        // falls back to the attributes node.
        assertNull(Ui.get(frame, "voprosi"));
        assertEquals("Атрибуты экзамена", selected().toString());
        assertTrue(panel(TestPanel.class) instanceof TestPanel);
    }

    @Test
    void choicesAreAddedInsertedVisitedMovedAndDeleted() throws Exception {
        newTest();
        question("Добавить", "Один из многих", 1);
        choice("Добавить", "a");
        choice("Добавить", "c");
        choice("Вставить", "b");
        assertEquals(List.of("a", "b", "c"), values());
        assertEquals(List.of("Выбор: 1", "Выбор: 2", "Выбор: 3"), labels(node(0)));
        click("Ответ", "Первый");
        choice("Добавить", "x");
        // Choices follow the same rule as questions: Добавить after the current choice and
        // Вставить before it. From "a", that gives [a, x, b, c].
        assertEquals(List.of("a", "x", "b", "c"), values());
        assertEquals(List.of("Выбор: 1", "Выбор: 2", "Выбор: 3", "Выбор: 4"), labels(node(0)));

        click("Ответ", "Последний");
        assertEquals("c", test().getQuestion().getAnswerts().getChoice().getChoiceValue());
        assertEquals("Выбор: 4", selected().toString());
        click("Ответ", "Предыдущий");
        assertEquals("b", ((ChoicePanel)panel(ChoicePanel.class)).getChoiceValue());
        click("Ответ", "Первый");
        click("Ответ", "Следующий");
        assertEquals("Выбор: 2", selected().toString());
        type(ChoicePanel.class, "y");
        click("Ответ", "Переместить ниже");
        // The text "y" typed over "x" is committed by the move itself, and the choice moves from
        // index 1 to 2.
        assertEquals(List.of("a", "b", "y", "c"), values());
        assertEquals("Выбор: 3", selected().toString());
        click("Ответ", "Переместить выше");
        click("Ответ", "Переместить выше");
        // Two moves up take "y" from index 2 to index 0.
        assertEquals(List.of("y", "a", "b", "c"), values());

        click("Ответ", "Следующий");
        click("Ответ", "Удалить");
        assertEquals(List.of("y", "b", "c"), values());
        assertEquals(List.of("Выбор: 1", "Выбор: 2", "Выбор: 3"), labels(node(0)));
        // After deleting "a" at index 1, the choice that moved into that slot ("b") is shown.
        assertEquals("b", ((ChoicePanel)panel(ChoicePanel.class)).getChoiceValue());
        click("Ответ", "Последний");
        click("Ответ", "Удалить");
        assertEquals(List.of("y", "b"), values());
        // Deleting the last choice selects the new last one.
        assertEquals("Выбор: 2", selected().toString());
        click("Ответ", "Удалить");
        click("Ответ", "Удалить");
        assertEquals(0, values().size());
        // With no choices left, the selection returns to the parent question and its panel.
        assertEquals("Вопрос №1", selected().toString());
        assertTrue(panel(QuestionPanel.class) instanceof QuestionPanel);
    }

    @Test
    void aQuestionAddedWhileAChoiceIsShownKeepsItsOwnAnswers() throws Exception {
        newTest();
        question("Добавить", "Один из многих", 1);
        choice("Добавить", "4");
        choice("Добавить", "3");
        question("Добавить", "Открытый", 2);
        // The new open question has no choices, so Ответ → Удалить is disabled even though a
        // choice of question 1 was shown just before.
        assertFalse(Ui.item(frame, "Ответ", "Удалить").isEnabled());
        choice("Добавить", "Москва");
        // The choice goes to the question now current (ID 2), not to the one whose choice was last
        // shown.
        assertEquals(List.of("Москва"), values());
        assertEquals("4", test().getQuestion(0).getAnswerts().getChoice(0).getChoiceValue());
        select(node(0));
        choice("Добавить", "5");
        // Selecting question 1 again makes Добавить append to its own list.
        assertEquals(List.of("4", "3", "5"), values());
    }

    @Test
    void questionItemsUsedFromAChoiceNodeStartFromItsQuestion() throws Exception {
        newTest();
        question("Добавить", "Один из многих", 1);
        question("Добавить", "Открытый", 2);
        select(node(0));
        choice("Добавить", "a");
        // Selecting question 2 first makes the later choice selection switch the current question
        // back to question 1.
        select(node(1));
        select(node(0, 0));
        click("Вопрос", "Следующий");
        // Следующий from a choice of question 1 moves to question 2; the order stays [1, 2].
        assertEquals(List.of(1, 2), ids());
        assertEquals("Вопрос №2", selected().toString());
        select((DefaultMutableTreeNode)node().getParent().getChildAt(0));
        assertTrue(panel(TestPanel.class) instanceof TestPanel);
    }

    @Test
    void editsInThePanelsAreKeptWhenAnotherNodeIsSelected() throws Exception {
        newTest();
        question("Добавить", "Один из многих", 1);
        choice("Добавить", "a");
        select((DefaultMutableTreeNode)node().getParent().getChildAt(0));
        type(TestPanel.class, "Новое имя");
        select(node(0));
        type(QuestionPanel.class, "42");
        // Types a long text, switches tabs with the caret at the end of it, then shortens the text
        // to "да" and switches back. Only later steps are asserted, so the test requires that
        // these switches complete and that the edits before and after them still reach the kernel.
        Ui.onEdt(() -> {
            EditorHTML editor = Ui.find(panel(QuestionPanel.class), EditorHTML.class).get(0);
            JEditorPane html = Ui.find(editor, JEditorPane.class).get(0);
            JEditorPane text = Ui.find(editor, JEditorPane.class).get(1);
            text.setText("длинный текст вопроса");
            editor.setSelectedIndex(1);
            html.setCaretPosition(html.getDocument().getLength());
            text.setText("да");
            editor.setSelectedIndex(0);
            return null;
        });
        select(node(0, 0));
        type(ChoicePanel.class, "b");
        select((DefaultMutableTreeNode)node().getParent().getChildAt(0));
        // All three panel edits must have reached the kernel by the time the selection moved away
        // from each panel.
        assertEquals("Новое имя", test().getExamName());
        assertEquals(42, test().getQuestion(0).getID());
        assertEquals("b", test().getQuestion(0).getAnswerts().getChoice(0).getChoiceValue());
    }

    @Test
    void savingWritesXmlOrGzipAndAsksBeforeOverwriting() throws Exception {
        newTest();
        question("Добавить", "Открытый", 7);
        File xml = dir.resolve("a.jex").toFile();
        File gzip = dir.resolve("b.jex").toFile();
        Ui.click(Ui.item(frame, "Файл", "Сохранить как", "Сохранить как XML"), Ui.choose(xml));
        Ui.click(Ui.item(frame, "Файл", "Сохранить как", "Сохранить как GZip XML"), Ui.choose(gzip));
        for (File file : new File[] {xml, gzip}) {
            XMLExamLoader loader = new XMLExamLoader();
            assertEquals(7, loader.loadExam(file).getQuestion(0).getID());
            // The same loader is reused; getCompressType reports the format of the file it loaded
            // last, true only for the GZip save.
            assertEquals(file == gzip, loader.getCompressType());
        }

        Ui.click(Ui.item(frame, "Файл", "Открыть файл"), Ui.choose(xml));
        type(QuestionPanel.class, "8");
        // Moving the selection commits the typed ID 8 before Сохранить writes it.
        select((DefaultMutableTreeNode)node().getParent().getChildAt(0));
        click("Файл", "Сохранить");
        XMLExamLoader loader = new XMLExamLoader();
        assertEquals(8, loader.loadExam(xml).getQuestion(0).getID());
        // A file opened as plain XML is saved back as plain XML.
        assertFalse(loader.getCompressType());

        byte[] before = Files.readAllBytes(gzip.toPath());
        Ui.click(Ui.item(frame, "Файл", "Сохранить как", "Сохранить как XML"), Ui.choose(gzip),
                Ui.button("Нет"));
        click("Файл", "Сохранить");
        // Declining to overwrite and then saving leaves the GZip file byte for byte unchanged.
        assertArrayEquals(before, Files.readAllBytes(gzip.toPath()));
        Ui.click(Ui.item(frame, "Файл", "Сохранить как", "Сохранить как XML"),
                Ui.choose(dir.resolve("нет/c.jex").toFile()), Ui.expect("Не могу сохранить файл"));
        Ui.click(Ui.item(frame, "Файл", "Сохранить как", "Сохранить как XML"), Ui.choose(gzip),
                Ui.button("Заменить"));
        loader.loadExam(gzip);
        // Replacing the GZip file with Сохранить как XML writes plain XML over it.
        assertFalse(loader.getCompressType());
    }

    @Test
    void openFileAndUrlLoadATestAndANonTestIsReported() throws Exception {
        File sample = dir.resolve("sample.jex").toFile();
        // A copy in the temp directory is worked on, so the last checks can compare
        // exams/SampleExam.jex with it unchanged.
        Files.copy(Path.of("exams/SampleExam.jex"), sample.toPath());
        Ui.click(Ui.item(frame, "Файл", "Открыть файл"), Ui.choose(sample));
        assertEquals(3, test().getSize());
        assertEquals(List.of("Выбор: 1", "Выбор: 2", "Выбор: 3"), labels(node(0)));

        Ui.click(Ui.item(frame, "Файл", "Открыть URL"), Ui.fill(sample.toURI().toString(), "Открыть"));
        assertEquals("Пример теста", test().getExamName());
        type(QuestionPanel.class, "9");

        File note = dir.resolve("note.jex").toFile();
        Files.writeString(note.toPath(), "не тест");
        Ui.click(Ui.item(frame, "Файл", "Открыть файл"), Ui.button("Нет"), Ui.choose(note),
                Ui.expect("Не могу открыть файл"));
        assertEquals("Пример теста", test().getExamName());
        File copy = dir.resolve("copy.jex").toFile();
        // After a load from URL, Сохранить asks for a file, here copy.jex.
        Ui.click(Ui.item(frame, "Файл", "Сохранить"), Ui.choose(copy));
        assertEquals("не тест", Files.readString(note.toPath()));
        assertEquals(Files.readString(Path.of("exams/SampleExam.jex")), Files.readString(sample.toPath()));
        // The ID 9 typed before the failed open survives into the saved copy, while note.jex and
        // sample.jex stay untouched.
        assertEquals(9, new XMLExamLoader().loadExam(copy).getQuestion(0).getID());
    }

    @Test
    void testingModeTurnsTheEditingItemsOffAndEditingOn() throws Exception {
        click("Режим", "Тестирование");
        click("Режим", "Редактирование");
        assertTrue(Ui.item(frame, "Тест", "Новый").isEnabled());
        // Without a test, switching back to editing keeps Сохранить как disabled.
        assertFalse(Ui.item(frame, "Файл", "Сохранить как").isEnabled());
        newTest();
        question("Добавить", "Один из многих", 1);
        type(QuestionPanel.class, "42");
        String[][] editing = {{"Вопрос", "Добавить"}, {"Вопрос", "Вставить"}, {"Вопрос", "Удалить"},
                {"Тест", "Новый"}, {"Файл", "Сохранить как"}, {"Ответ", "Добавить"}};
        click("Режим", "Тестирование");
        for (String[] path : editing)
            assertFalse(Ui.item(frame, path).isEnabled(), path[1]);
        click("Режим", "Редактирование");
        for (String[] path : editing)
            assertTrue(Ui.item(frame, path).isEnabled(), path[1]);
        // Switching modes twice must not lose the ID typed into the question panel.
        assertEquals(42, test().getQuestion(0).getID());
    }

    @Test
    void lookAndFeelSwitchesAndOneThatCannotBeUsedIsReported() throws Exception {
        click("Вид", "Metal");
        assertEquals("Metal", UIManager.getLookAndFeel().getID());
        // Choosing "Mac" is expected to fail here with a message.
        Ui.click(Ui.item(frame, "Вид", "Mac"), Ui.expect("не возможен"));
        assertTrue(Ui.item(frame, "Вид", "Metal").isSelected());
        // After the failure, the radio selection goes back to Metal.
        assertFalse(Ui.item(frame, "Вид", "Mac").isSelected());
    }

    @Test
    void helpAndAboutShowTheirPagesAndHelpFollowsALink() throws Exception {
        Ui.click(Ui.item(frame, "Справка", "О программе"), dialog -> {
            JEditorPane pane = Ui.find(dialog, JEditorPane.class).get(0);
            assertTrue(pane.getDocument().getText(0, pane.getDocument().getLength()).contains("Мастер-тест"));
            Ui.button("Закрыть").answer(dialog);
        });
        Ui.click(Ui.item(frame, "Справка", "Справка"), dialog -> {
            JEditorPane pane = Ui.find(dialog, JEditorPane.class).get(0);
            // Takes the first A tag of the help page. Its href is resolved against the page URL,
            // as a relative link would be.
            HTMLDocument.Iterator link = ((HTMLDocument)pane.getDocument()).getIterator(HTML.Tag.A);
            String href = (String)link.getAttributes().getAttribute(HTML.Attribute.HREF);
            java.net.URL url = new java.net.URL(pane.getPage(), href);
            pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, url));
            // Activating the link must load its target into the same pane.
            assertEquals(url, pane.getPage());
            Ui.button("Закрыть").answer(dialog);
        });
    }
}
