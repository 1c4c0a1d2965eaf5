/*
 * Question editor through QuestionInterface with the same widgets, tab order, combo items and
 * value mappings as QuestionPanel, built with imported Swing types. The general tab holds ID,
 * type, section and difficulty, and two EditorHTML tabs hold the question text and explanation.
 * The widgets are the only state: setters write them, getters parse or read them at call time, and
 * copy moves every field over from another QuestionInterface.
 */
package syvimex.mastertest.panels;

import java.awt.BorderLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import syvimex.mastertest.kernel.QuestionInterface;

public class QuestionPanelNeero extends JPanel implements QuestionInterface{

    public QuestionPanelNeero() {
        super();
        initComponents();
        // Starting at "0" lets the numeric getters parse both fields before any user input.
        jTextField1.setText(Integer.toString(0));
        jTextField3.setText(Integer.toString(0));
        editorProblemHTML=new EditorHTML();
        editorExplanationHTML=new EditorHTML();
        jTabbedPane1.addTab("текст вопроса",editorProblemHTML);
        jTabbedPane1.addTab("Пояснения к вопросу",editorExplanationHTML);
        // Items run from index 0, toughness 1.0, to index 4, toughness 0.0; the toughness methods
        // depend on this order.
        jComboBoxToughness.addItem("Очень сложно");
        jComboBoxToughness.addItem("Сложно");
        jComboBoxToughness.addItem("Средне");
        jComboBoxToughness.addItem("Легко");
        jComboBoxToughness.addItem("Очень легко");
        // setType and getType use these indexes 0 to 2 directly as the question type.
        jComboBoxType.addItem("Один из многих");
        jComboBoxType.addItem("Много из многих");
        jComboBoxType.addItem("Открытый");
        
    }

    private void initComponents() {
        jTabbedPane1 = new JTabbedPane();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel2 = new JLabel();
        jComboBoxType = new JComboBox();
        jLabel3 = new JLabel();
        jTextField3 = new JTextField();
        jLabel5 = new JLabel();
        jComboBoxToughness = new JComboBox();
        setLayout(new BorderLayout());
        jPanel2.setLayout(new BorderLayout());
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));
        jLabel1.setText("Идентификатор");
        jPanel1.add(jLabel1);
        jTextField1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        jPanel1.add(jTextField1);
        jLabel2.setText("Тип");
        jPanel1.add(jLabel2);
        jPanel1.add(jComboBoxType);
        jLabel3.setText("Секция");
        jPanel1.add(jLabel3);
        jTextField3.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });
        jPanel1.add(jTextField3);
        jLabel5.setText("Сложность");
        jPanel1.add(jLabel5);
        jPanel1.add(jComboBoxToughness);
        jScrollPane1.setViewportView(jPanel1);
        // PAGE_START keeps the scrolled field list at its preferred height at the top of the tab.
        jPanel2.add(jScrollPane1, BorderLayout.PAGE_START);
        jTabbedPane1.addTab("Общие", jPanel2);
        add(jTabbedPane1, BorderLayout.CENTER);
    }
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField3;
    /**
     * Normalises the section text when focus leaves it. "-7" becomes "7", and anything parseInt
     * rejects, such as "x", " 2" or "99999999999", becomes "0". "-2147483648" is left unchanged
     * because its negation overflows to the same value.
     */
    private void jTextField3FocusLost(java.awt.event.FocusEvent evt) {
        int v;
        try{
            v=Integer.parseInt(jTextField3.getText());
            if(v<0) jTextField3.setText(Integer.toString(-v));
        }
        catch(Exception e){
            jTextField3.setText(Integer.toString(0));
        }
    }
    /**
     * Applies the section field's normalisation to the ID field.
     */
    private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {
        int v;
        try{
            v=Integer.parseInt(jTextField1.getText());
            if(v<0) jTextField1.setText(Integer.toString(-v));
        }
        catch(Exception e){
            jTextField1.setText(Integer.toString(0));
        }
    }
    
    private EditorHTML editorProblemHTML;
    private EditorHTML editorExplanationHTML;
    @Override
    public void setID(int iD){
        jTextField1.setText(Integer.toString(iD));
    }
    @Override
    public void setType(int type){
        jComboBoxType.setSelectedIndex(type);
    }
    @Override
    public void setSectionIndex(int sectionIndex){
        jTextField3.setText(Integer.toString(sectionIndex));
    }
    @Override
    public void setProblem(String problem){
        if(problem!=null) editorProblemHTML.setText(new String(problem));
        else editorProblemHTML.setText(new String());
    }
    @Override
    public void setToughnees(float toughnees){
        // Computes the index as 4 minus round(4t): 0.75 gives 1, 0.3 gives round(1.2) = 1, and 0.0
        // gives 4. A value of 1.25 yields -1 and clears the selection; further out, JComboBox
        // throws IllegalArgumentException.
        jComboBoxToughness.setSelectedIndex(4-Math.round(toughnees*4));
    }
    @Override
    public void setExplanation(String explanation){
        if(explanation!=null) editorExplanationHTML.setText(explanation);
        else editorExplanationHTML.setText(new String());
    }
    @Override
    public int getID(){
        // Parses the current text, which is normalised only after focus loss, so non-numeric text
        // typed but not yet left throws NumberFormatException.
        return Integer.parseInt(jTextField1.getText());
    }
    @Override
    public int getType(){
        return jComboBoxType.getSelectedIndex();
    }
    @Override
    public int getSectionIndex(){
        return Integer.parseInt(jTextField3.getText());
    }
    @Override
    public String getProblem(){
        return editorProblemHTML.getText();
    }
    @Override
    public float getToughnees(){
        // Maps the index back in quarters: index 1 gives 0.75, so toughness 0.3 reads back as
        // 0.75.
        return (4-jComboBoxToughness.getSelectedIndex())/4f;
    }
    @Override
    public String getExplanation(){
        return editorExplanationHTML.getText();
    }
    @Override
    public void copy(QuestionInterface question){
        // Fields change one at a time, so an exception from a source getter, such as a non-numeric
        // section, leaves the earlier fields already overwritten.
        setID(question.getID());
        setSectionIndex(question.getSectionIndex());
        setType(question.getType());
        setProblem(question.getProblem());
        setToughnees(question.getToughnees());
        setExplanation(question.getExplanation());
    }
    @SuppressWarnings("unchecked")
    private JComboBox<String> jComboBoxType;
    @SuppressWarnings("unchecked")
    private JComboBox<String> jComboBoxToughness;
}
