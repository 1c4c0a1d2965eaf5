/*
 * Runs a loaded test for a learner, one question at a time. showTest builds every question's panel
 * up front, and viewQuestion swaps the panel at index current into the centre. The Prev and Next
 * handlers only move current and call viewQuestion again. The estimate handler writes each
 * question's controls into its Answerts, sums getEstimation() and compares the percentage with the
 * test's pass percentage. The fields test, questionjPanels, choicejButtons and openjTextFields are
 * parallel by question index and are all replaced together in showTest.
 */
package syvimex.testviewer.jps;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import syvimex.mastertest.kernel.AnswertMulti;
import syvimex.mastertest.kernel.AnswertOpen;
import syvimex.mastertest.kernel.AnswertSingle;
import syvimex.mastertest.kernel.Answerts;
import syvimex.mastertest.kernel.Question;
import syvimex.mastertest.kernel.Test;
import syvimex.mastertest.util.XMLExamLoader;
import syvimex.testviewer.util.Setings;

/**
 * Программа прохождения теста: вопросы показываются по одному, ответы даются в элементах
 * управления и по кнопке "Получить оценку" оцениваются ядром.
 */
public class JPESimulator extends JFrame {

        /** Строит окно, не показывая его */
        public JPESimulator() {
                // Only builds the window; no test is loaded yet, so the three buttons stay
                // disabled until showTest runs.
                initComponents();
        }

        /**
         * Lays out three regions of the content pane: the question number label at the top, the
         * current question panel in the centre and the navigation and estimate buttons at the
         * bottom.
         */
        private void initComponents() {
                NumberjLabel = new JLabel(" ");
                CenterjPanel = new JPanel();
                ButtonsjPanel = new JPanel();
                PrevjButton = new JButton();
                NextjButton = new JButton();
                EstimatjButton = new JButton();

                setTitle("Просмотр теста");
                // Started from the editor the viewer only closes its own window.
                if (Setings.getClose())
                        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                else
                        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                CenterjPanel.setLayout(new BorderLayout());
                PrevjButton.setText("Предыдущий");
                // Prev and Next start disabled; after that, viewQuestion recomputes both from
                // current on every move.
                PrevjButton.setEnabled(false);
                PrevjButton.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                PrevjButtonActionPerformed(evt);
                        }
                });
                ButtonsjPanel.add(PrevjButton);
                NextjButton.setText("Следующий");
                NextjButton.setEnabled(false);
                NextjButton.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                NextjButtonActionPerformed(evt);
                        }
                });
                ButtonsjPanel.add(NextjButton);
                EstimatjButton.setText("Получить оценку");
                // Only showTest enables this button, and only for a test with at least one
                // question, so the estimate handler never divides by a zero question count.
                EstimatjButton.setEnabled(false);
                EstimatjButton.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                                EstimatjButtonActionPerformed(evt);
                        }
                });
                ButtonsjPanel.add(EstimatjButton);
                getContentPane().add(NumberjLabel, BorderLayout.NORTH);
                getContentPane().add(CenterjPanel, BorderLayout.CENTER);
                getContentPane().add(ButtonsjPanel, BorderLayout.SOUTH);
                setSize(640, 440);
        }

        /**
         * Показывает тест; для каждого вопроса строится своя панель, так что данные ответы
         * сохраняются при переходе между вопросами.
         */
        public void showTest(Test test) {
                this.test = test;
                // The three arrays are indexed by question. For an open question only
                // openjTextFields[i] is set and choicejButtons[i] stays null; for a choice
                // question it is the other way round.
                questionjPanels = new JPanel[test.getSize()];
                choicejButtons = new JToggleButton[test.getSize()][];
                openjTextFields = new JTextField[test.getSize()];
                for (int i = 0; i < test.getSize(); i++)
                        questionjPanels[i] = createQuestionPanel(i);
                // Resetting to 0 makes a second showTest start again at the first question.
                current = 0;
                EstimatjButton.setEnabled(test.getSize() > 0);
                viewQuestion();
                setVisible(true);
        }

        /**
         * Текст вопроса в виде HTML и элементы ответа по типу вопроса: переключатели для
         * "один из многих", флажки для "несколько из многих", поле ввода для открытого вопроса.
         */
        private JPanel createQuestionPanel(int i) {
                Question question = test.getQuestion(i);
                Answerts answerts = question.getAnswerts();
                JPanel panel = new JPanel(new BorderLayout());
                JEditorPane problem = new JEditorPane();
                problem.setContentType("text/html");
                problem.setEditable(false);
                problem.setText(question.getProblem());
                panel.add(new JScrollPane(problem), BorderLayout.CENTER);
                JPanel answers = new JPanel();
                answers.setLayout(new BoxLayout(answers, BoxLayout.Y_AXIS));
                // The question type decides which controls are built. The estimate handler later
                // branches on the Answerts class instead, so the two must agree, or it reaches the
                // null slot of the other array.
                if (question.getType() == Question.OPEN_QUESTION) {
                        openjTextFields[i] = new JTextField();
                        answers.add(openjTextFields[i]);
                } else {
                        // A group is made for every choice question, but only radio buttons join
                        // it. Check boxes stay independent, so several can be selected at once.
                        ButtonGroup group = new ButtonGroup();
                        choicejButtons[i] = new JToggleButton[answerts.getSize()];
                        for (int j = 0; j < answerts.getSize(); j++) {
                                if (question.getType() == Question.SINGLE_CHOISE_QUESTION) {
                                        // Button j is built from answerts.getChoice(j), and the
                                        // estimate handler depends on this: a selected button's
                                        // index j is reported as choice j.
                                        choicejButtons[i][j] = new JRadioButton(answerts.getChoice(j).getChoiceValue());
                                        group.add(choicejButtons[i][j]);
                                } else
                                        choicejButtons[i][j] = new JCheckBox(answerts.getChoice(j).getChoiceValue());
                                answers.add(choicejButtons[i][j]);
                        }
                }
                // A choice is correct when its validation rounds to non-zero, as XMLExamGenerator
                // writes it.
                if (Setings.getShowAnsverts())
                        for (int j = 0; j < answerts.getSize(); j++)
                                if (Math.round(answerts.getChoice(j).getChoiceValudation()) != 0)
                                        answers.add(new JLabel("Правильный ответ: "
                                                + answerts.getChoice(j).getChoiceValue() + " "
                                                + answerts.getChoice(j).getChoiceComment()));
                // The answer controls, plus any correct-answer labels, go below the question,
                // while the HTML problem text fills and scrolls in the centre.
                panel.add(answers, BorderLayout.SOUTH);
                return panel;
        }

        private void viewQuestion() {
                // Clearing first keeps at most one question panel in the centre. revalidate and
                // repaint at the end are needed because children of a visible container changed.
                CenterjPanel.removeAll();
                NumberjLabel.setText(" ");
                // With an empty test the centre stays blank and the label shows a single space.
                // Both buttons are then disabled, because 0 > 0 and 1 < 0 are both false.
                if (current < questionjPanels.length) {
                        CenterjPanel.add(questionjPanels[current], BorderLayout.CENTER);
                        if (Setings.getShowNumberPromt())
                                NumberjLabel.setText("Вопрос №" + (current + 1) + " из " + questionjPanels.length);
                }
                PrevjButton.setEnabled(current > 0);
                // Example: with 5 questions and current at 4, Prev is enabled and Next is
                // disabled, since 4 + 1 < 5 is false.
                NextjButton.setEnabled(current + 1 < questionjPanels.length);
                CenterjPanel.revalidate();
                CenterjPanel.repaint();
        }

        private void PrevjButtonActionPerformed(java.awt.event.ActionEvent evt) {
                // There is no bounds check here; current stays in range only because viewQuestion
                // disables this button at index 0.
                current--;
                viewQuestion();
        }

        private void NextjButtonActionPerformed(java.awt.event.ActionEvent evt) {
                // Likewise, current stays in range only because Next is disabled at the last
                // index.
                current++;
                viewQuestion();
        }

        /**
         * Передаёт данные ответы в ядро, суммирует оценки вопросов и сравнивает процент от числа
         * вопросов с требуемым процентом теста.
         */
        private void EstimatjButtonActionPerformed(java.awt.event.ActionEvent evt) {
                float sum = 0.0f;
                for (int i = 0; i < test.getSize(); i++) {
                        Answerts answerts = test.getQuestion(i).getAnswerts();
                        if (answerts instanceof AnswertOpen)
                                ((AnswertOpen)answerts).setChosen(openjTextFields[i].getText());
                        else {
                                // Selected indexes are packed to the front. Example: of four
                                // buttons, 0 and 2 selected gives chosen [0, 2, 0, 0] with n = 2.
                                int[] chosen = new int[choicejButtons[i].length];
                                int n = 0;
                                for (int j = 0; j < chosen.length; j++)
                                        if (choicejButtons[i][j].isSelected())
                                                chosen[n++] = j;
                                // Radio buttons in one group allow at most one selection, so
                                // chosen[0] is that choice, or -1 is passed when nothing is
                                // selected. For check boxes, copyOf trims the example to [0, 2].
                                if (answerts instanceof AnswertSingle)
                                        ((AnswertSingle)answerts).setChosen(n == 0 ? -1 : chosen[0]);
                                else
                                        ((AnswertMulti)answerts).setChosen(java.util.Arrays.copyOf(chosen, n));
                        }
                        // setChosen must come before getEstimation so that the score reflects the
                        // controls' current state. The sum is reported out of the question count.
                        sum += answerts.getEstimation();
                }
                // Example: a sum of 2.5 over 4 questions gives 62.5. The dialog shows Math.round
                // as 63, but the pass check uses 62.5 unrounded, so a required 63 is not met.
                double persentage = sum * 100.0 / test.getSize();
                String str = "Сумма баллов: " + sum + " из " + test.getSize()
                        + "\nПроцент: " + Math.round(persentage)
                        + "\nТребуемый процент: " + test.getExamPassPersentage()
                        + (persentage >= test.getExamPassPersentage() ? "\nТест сдан" : "\nТест не сдан");
                // The dialog is modal to the content pane; the answers stay in the controls, so
                // the learner can change them and estimate again.
                JOptionPane.showMessageDialog(getContentPane(), str, "Оценка", JOptionPane.INFORMATION_MESSAGE);
        }

        /** Показывает окно и предлагает выбрать файл теста */
        public static void main(String[] args) {
                // The window is shown before the chooser so that the chooser has a parent. If the
                // chooser is cancelled, the window stays empty with its buttons disabled.
                JPESimulator simulator = new JPESimulator();
                simulator.setVisible(true);
                // "./exams" is resolved against the working directory the program was started
                // from.
                JFileChooser jFileChooser1 = new JFileChooser("./exams");
                if (jFileChooser1.showOpenDialog(simulator) == JFileChooser.APPROVE_OPTION) {
                        try {
                                // Any exception from loading or from showTest ends in the same
                                // warning, and the window stays empty.
                                simulator.showTest(new XMLExamLoader().loadExam(jFileChooser1.getSelectedFile()));
                        } catch (Exception e) {
                                JOptionPane.showMessageDialog(simulator.getContentPane(),
                                "Не могу открыть файл",
                                "ERROR",
                                JOptionPane.WARNING_MESSAGE);
                        }
                }
        }

        private Test test;
        /**
         * Starts as an empty array, not null, so its length is 0 until showTest replaces it.
         */
        private JPanel[] questionjPanels = new JPanel[0];
        private JToggleButton[][] choicejButtons;
        private JTextField[] openjTextFields;
        /**
         * Index of the shown question. When the test is not empty it stays between 0 and size − 1
         * through the enabled-state rules in viewQuestion.
         */
        private int current;
        private JLabel NumberjLabel;
        private JPanel CenterjPanel;
        private JPanel ButtonsjPanel;
        private JButton PrevjButton;
        private JButton NextjButton;
        private JButton EstimatjButton;
}
