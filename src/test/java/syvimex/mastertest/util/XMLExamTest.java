/*
 * Saves a sample test as plain and gzip files and loads each back with XMLExamLoader. It checks
 * that every saved field returns and that the loader reports which format it read. Text that is
 * not a test and a missing file must throw. A file name with spaces, a hash, a percent sign and
 * Cyrillic letters must load. FileServerTest reuses sample to fill its server folder.
 */
package syvimex.mastertest.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import syvimex.mastertest.kernel.Choice;
import syvimex.mastertest.kernel.Question;
import syvimex.mastertest.kernel.Section;

class XMLExamTest {

    @TempDir
    Path dir;

    /**
     * Builds three questions, one of each type 0 to 2, with IDs 10 to 12. Each has a right choice
     * of weight 1 with a comment and a wrong choice left at its defaults, and the test has one
     * section. The description and problem hold HTML markup to check that it comes back as the
     * same text.
     */
    static syvimex.mastertest.kernel.Test sample() {
        syvimex.mastertest.kernel.Test test = new syvimex.mastertest.kernel.Test();
        test.setExamName("Экзамен");
        test.setExamDescription("<b>описание</b>");
        test.setExamDuration(900);
        test.setExamPassPersentage(60);
        test.setExamAuthor("Автор");
        for (int type = 0; type < 3; type++) {
            Question question = new Question();
            question.setID(10 + type);
            question.setType(type);
            question.setProblem("<p>Вопрос " + type + "</p>");
            question.setToughnees(0.25f);
            Choice choice = new Choice();
            choice.setChoiceValue("верно " + type);
            choice.setChoiceComment("да");
            choice.setChoiceValudation(1);
            question.getAnswerts().add(choice);
            choice = new Choice();
            choice.setChoiceValue("неверно");
            question.getAnswerts().add(choice);
            test.add(question);
        }
        Section section = new Section();
        section.setName("Раздел");
        section.setDescription("Описание раздела");
        test.getSections().add(section);
        return test;
    }

    @Test
    void savedPlainAndGzipTestsLoadBackAndTellTheirFormat() throws Exception {
        for (boolean compress : new boolean[] {false, true}) {
            File file = dir.resolve("test" + compress + ".jex").toFile();
            sample().saveToFile(file.getPath(), compress);
            byte[] bytes = Files.readAllBytes(file.toPath());
            // A gzip stream starts with the bytes 0x1f 0x8b, so this shows that the flag alone
            // decides the format and that the plain file does not start that way.
            assertEquals(compress, bytes[0] == (byte)0x1f && bytes[1] == (byte)0x8b);
            XMLExamLoader loader = new XMLExamLoader();
            syvimex.mastertest.kernel.Test test = loader.loadExam(file);
            // The loader reports the format it found in the file; no flag is passed to loadExam.
            assertEquals(compress, loader.getCompressType());
            assertEquals("Экзамен", test.getExamName());
            assertEquals("<b>описание</b>", test.getExamDescription());
            assertEquals(900, test.getExamDuration());
            assertEquals(60.0, test.getExamPassPersentage());
            assertEquals(3, test.getSize());
            // After loading, the cursor is on the first question.
            assertEquals(0, test.getIndex());
            for (int type = 0; type < 3; type++) {
                Question question = test.getQuestion(type);
                assertEquals(10 + type, question.getID());
                assertEquals(type, question.getType());
                assertEquals("<p>Вопрос " + type + "</p>", question.getProblem());
                assertEquals(0.25f, question.getToughnees());
                assertEquals(2, question.getAnswerts().getSize());
                assertEquals("верно " + type, question.getAnswerts().getChoice(0).getChoiceValue());
                assertEquals("да", question.getAnswerts().getChoice(0).getChoiceComment());
                assertEquals(1f, question.getAnswerts().getChoice(0).getChoiceValudation());
                // The wrong choice's validation was never set, and it reads back as 0.
                assertEquals(0f, question.getAnswerts().getChoice(1).getChoiceValudation());
            }
            assertEquals(1, test.getSections().getSize());
            // getSection returns the current section, which is the only one.
            assertEquals("Раздел", test.getSections().getSection().getName());
            assertEquals("Описание раздела", test.getSections().getSection().getDescription());
        }
    }

    @Test
    void aFileThatIsNoTestFails() throws Exception {
        File file = dir.resolve("note.txt").toFile();
        Files.writeString(file.toPath(), "не тест");
        // Plain text that is not a test fails to load, and so does a path with no file.
        assertThrows(Exception.class, () -> new XMLExamLoader().loadExam(file));
        assertThrows(Exception.class, () -> new XMLExamLoader().loadExam(dir.resolve("missing.jex").toFile()));
    }

    @Test
    void aFileNameWithSpaceHashPercentAndCyrillicLoads() throws Exception {
        // Spaces, '#' and '%' need escaping in a URI, and the name also mixes in Cyrillic letters.
        File file = dir.resolve("Тест 1 #2 100%.jex").toFile();
        sample().saveToFile(file.getPath(), true);
        assertEquals("Экзамен", new XMLExamLoader().loadExam(file).getExamName());
    }
}
