/*
 * Swing editor for one test question through QuestionInterface: a general tab with ID, type,
 * section and difficulty, plus two EditorHTML tabs for the question text and its explanation.
 * initComponents builds the general tab, then the constructor adds the HTML tabs and the combo
 * items, which setters and getters need. Getters read the widgets directly, and difficulty is kept
 * as a combo index that maps to a float in quarter steps. copy loads every field from another
 * QuestionInterface.
 */
package syvimex.mastertest.panels;

import javax.swing.JComboBox;

import syvimex.mastertest.kernel.QuestionInterface;

public class QuestionPanel extends javax.swing.JPanel implements QuestionInterface{

    public QuestionPanel() {
        super();
        initComponents();
        // Both numeric fields start at "0" so getID and getSectionIndex can parse them before the
        // user types anything.
        jTextField1.setText(Integer.toString(0));
        jTextField3.setText(Integer.toString(0));
        editorProblemHTML=new EditorHTML();
        editorExplanationHTML=new EditorHTML();
        jTabbedPane1.addTab("текст вопроса",editorProblemHTML);
        jTabbedPane1.addTab("Пояснения к вопросу",editorExplanationHTML);
        // Item order is the mapping: index 0 means toughness 1.0 and index 4 means 0.0, as
        // setToughnees and getToughnees compute.
        jComboBoxToughness.addItem("Очень сложно");
        jComboBoxToughness.addItem("Сложно");
        jComboBoxToughness.addItem("Средне");
        jComboBoxToughness.addItem("Легко");
        jComboBoxToughness.addItem("Очень легко");
        // The type value is the index of these items, 0 to 2, passed unchanged by setType and
        // getType.
        jComboBoxType.addItem("Один из многих");
        jComboBoxType.addItem("Много из многих");
        jComboBoxType.addItem("Открытый");
        
    }
    
    private void initComponents() {

        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jComboBoxType = new javax.swing.JComboBox();
        jLabel3 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jComboBoxToughness = new javax.swing.JComboBox();

        setLayout(new java.awt.BorderLayout());

        jPanel2.setLayout(new java.awt.BorderLayout());

        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.Y_AXIS));

        jLabel1.setText("Идентификатор");
        jPanel1.add(jLabel1);

        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        jPanel1.add(jTextField1);

        jLabel2.setText("Тип");
        jPanel1.add(jLabel2);

        jPanel1.add(jComboBoxType);

        jLabel3.setText("Секция");
        jPanel1.add(jLabel3);

        jTextField3.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });
        jPanel1.add(jTextField3);

        jLabel5.setText("Сложность");
        jPanel1.add(jLabel5);

        jPanel1.add(jComboBoxToughness);

        jScrollPane1.setViewportView(jPanel1);

        jPanel2.add(jScrollPane1, java.awt.BorderLayout.PAGE_START);

        jTabbedPane1.addTab("Общие", jPanel2);

        add(jTabbedPane1, java.awt.BorderLayout.CENTER);
    }
    /**
     * Runs when the section field loses focus. A negative number becomes its absolute value ("-3"
     * becomes "3"), and text parseInt rejects, such as "abc", " 5" or a number beyond the int
     * range, becomes "0". "-2147483648" stays as it is, since its negation overflows back to
     * itself.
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
     * Same normalisation as the section field, applied to the ID field.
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
        // The index is 4 minus round(4t): 1.0 gives 0, 0.6 gives round(2.4) = 2, and 0.0 gives 4.
        // A value of 1.25 gives -1, which clears the selection; values further out give an index
        // that JComboBox rejects with IllegalArgumentException.
        jComboBoxToughness.setSelectedIndex(4-Math.round(toughnees*4));
    }
    @Override
    public void setExplanation(String explanation){
        if(explanation!=null) editorExplanationHTML.setText(explanation);
        else editorExplanationHTML.setText(new String());
    }
    @Override
    public int getID(){
        // The field is normalised only on focus loss, so text still being edited is parsed as
        // typed, and non-numeric text throws NumberFormatException.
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
        // Inverse of setToughnees in quarter steps: index 2 gives 0.5, so a stored 0.6 reads back
        // as 0.5.
        return (4-jComboBoxToughness.getSelectedIndex())/4f;
    }
    @Override
    public String getExplanation(){
        return editorExplanationHTML.getText();
    }
    @Override
    public void copy(QuestionInterface question){
        // Fields are set one after another, so if a source getter throws, for example on a
        // non-numeric section, the fields set before it keep their new values.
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
