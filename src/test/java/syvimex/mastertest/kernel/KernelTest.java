/*
 * Checks how the three answer kinds score and how changing a question's type carries its choices
 * over. Questions are built directly from Choice objects. The casts show that types 0, 1 and 2
 * give single, multiple and open answer lists. Each list scores 0 before any setChosen call.
 */
package syvimex.mastertest.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class KernelTest {

    /**
     * The validation is the weight a choice scores; in these tests 1 marks a right choice and 0 a
     * wrong one.
     */
    private static Choice choice(String value, float validation) {
        Choice choice = new Choice();
        choice.setChoiceValue(value);
        choice.setChoiceValudation(validation);
        return choice;
    }

    /**
     * setType comes before the adds, so the choices go into the answer list of that type.
     */
    private static Question question(int type, Choice... choices) {
        Question question = new Question();
        question.setType(type);
        for (Choice choice : choices)
            question.getAnswerts().add(choice);
        return question;
    }

    @Test
    void singleChoiceScoresTheChosenChoice() {
        AnswertSingle answerts = (AnswertSingle)question(0, choice("3", 0), choice("4", 1)).getAnswerts();
        assertEquals(0f, answerts.getEstimation());
        // Single choice scores the weight of the chosen index: index 1 has weight 1, and index 0
        // has weight 0.
        answerts.setChosen(1);
        assertEquals(1f, answerts.getEstimation());
        answerts.setChosen(0);
        assertEquals(0f, answerts.getEstimation());
    }

    @Test
    void multiChoiceScoresShareOfTheRightOnesAndNothingForAWrongPick() {
        // Choices 0 and 2 are right. Picking only 0 gives 1 of 2, that is 0.5; picking both gives
        // 1. Adding the wrong choice 1 drops the score to 0, as does an empty pick.
        AnswertMulti answerts = (AnswertMulti)question(1, choice("2", 1), choice("3", 0), choice("8", 1)).getAnswerts();
        assertEquals(0f, answerts.getEstimation());
        answerts.setChosen(new int[0]);
        assertEquals(0f, answerts.getEstimation());
        answerts.setChosen(new int[] {0});
        assertEquals(0.5f, answerts.getEstimation());
        answerts.setChosen(new int[] {0, 2});
        assertEquals(1f, answerts.getEstimation());
        answerts.setChosen(new int[] {0, 1, 2});
        assertEquals(0f, answerts.getEstimation());
        // A question with no right choice scores 0 even when a choice is picked.
        AnswertMulti noneRight = (AnswertMulti)question(1, choice("a", 0), choice("b", 0)).getAnswerts();
        noneRight.setChosen(new int[] {0});
        assertEquals(0f, noneRight.getEstimation());
    }

    @Test
    void openAnswerMatchesIgnoringCaseAndSpaces() {
        AnswertOpen answerts = (AnswertOpen)question(2, choice("Париж", 0), choice("Москва", 1)).getAnswerts();
        assertEquals(0f, answerts.getEstimation());
        // "  мОСКВА " matches "Москва", which has weight 1, once case and the surrounding spaces
        // are ignored. A blank answer scores 0.
        answerts.setChosen("  мОСКВА ");
        assertEquals(1f, answerts.getEstimation());
        answerts.setChosen("Лондон");
        assertEquals(0f, answerts.getEstimation());
        answerts.setChosen("   ");
        assertEquals(0f, answerts.getEstimation());
        // An empty answer scores 0 even against an empty choice value of weight 1.
        AnswertOpen emptyValue = (AnswertOpen)question(2, choice("", 1)).getAnswerts();
        emptyValue.setChosen("");
        assertEquals(0f, emptyValue.getEstimation());
    }

    @Test
    void setTypeKeepsTheChoicesInTheNewType() {
        // Each setType swaps in an answer list of the new kind and keeps the choices in their
        // order.
        Question question = question(0, choice("a", 1), choice("b", 0));
        question.setType(Question.MULTI_CHOISE_QUESTION);
        assertTrue(question.getAnswerts() instanceof AnswertMulti);
        assertEquals(2, question.getAnswerts().getSize());
        assertEquals("b", question.getAnswerts().getChoice(1).getChoiceValue());
        question.setType(Question.OPEN_QUESTION);
        assertTrue(question.getAnswerts() instanceof AnswertOpen);
        assertEquals("a", question.getAnswerts().getChoice(0).getChoiceValue());
    }
}
