/*
 * Edits an exam's metadata: a scrollable "Общие" tab stacks label and text field pairs, and three
 * HTML editor tabs hold the description, instructions and author description. The widgets are the
 * only store, so getters read their current text and setters overwrite it, with null strings shown
 * as empty. Focus-lost handlers rewrite the duration and pass-percentage fields into numbers so
 * the parsing getters can read them. copy pulls each value this panel shows from another
 * TestInterface through its getters.
 */
package syvimex.mastertest.panels;

import javax.swing.JPanel;

import syvimex.mastertest.kernel.TestInterface;

public class TestPanel extends JPanel implements TestInterface {
       
    /**
     * initComponents must run first because it creates the fields set to "0" here; the editor tabs
     * are added after "Общие", so that tab stays first, followed by description, instructions and
     * author description.
     */
    public TestPanel() {
        initComponents();
        jTextField2.setText(Integer.toString(0));
        jTextField3.setText(Integer.toString(0));
        editorInstructionsHTML = new EditorHTML();
        editorAuthorDescriptonsHTML = new EditorHTML();
        editorDescriptonsHTML = new EditorHTML();
        
        jTabbedPane1.addTab("отисание теста", editorDescriptonsHTML);
        jTabbedPane1.addTab("Инструкция", editorInstructionsHTML);
        jTabbedPane1.addTab("описание автора", editorAuthorDescriptonsHTML);
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jTextField6 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jTextField7 = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jTextField9 = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jTextField10 = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        jTextField11 = new javax.swing.JTextField();

        setLayout(new java.awt.BorderLayout());

        jPanel2.setLayout(new java.awt.BorderLayout());

        // Y_AXIS stacks children in add order, so each label sits directly above the field it
        // names.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.Y_AXIS));

        jLabel1.setText("Название");
        jPanel1.add(jLabel1);

        jPanel1.add(jTextField1);

        jLabel3.setText("Продолжительность экзамена в секундах ");
        jPanel1.add(jLabel3);

        jTextField3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });

        jPanel1.add(jTextField3);

        jLabel4.setText("Требуемый процент ");
        jPanel1.add(jLabel4);

        jTextField2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        });

        jPanel1.add(jTextField2);

        jLabel6.setText("Версия");
        jPanel1.add(jLabel6);

        jPanel1.add(jTextField6);

        jLabel7.setText("Имя автора");
        jPanel1.add(jLabel7);

        jPanel1.add(jTextField7);

        jLabel9.setText("E-mail адрес электронной почты автора");
        jPanel1.add(jLabel9);

        jPanel1.add(jTextField9);

        jLabel10.setText("URL Автора");
        jPanel1.add(jLabel10);

        jPanel1.add(jTextField10);

        jLabel11.setText("Заголовок экзамена");
        jPanel1.add(jLabel11);

        jPanel1.add(jTextField11);

        jScrollPane1.setViewportView(jPanel1);

        // The scroll pane sits in the NORTH slot, so it keeps its preferred height at the top of
        // the tab instead of stretching to fill it.
        jPanel2.add(jScrollPane1, java.awt.BorderLayout.NORTH);

        jTabbedPane1.addTab("Общие", jPanel2);

        add(jTabbedPane1, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents

    /**
     * Keeps the pass percentage a number from 0 to 100: "-30" becomes "30.0", "150" becomes
     * "100.0" (the float 100.f widens to double), unparseable text becomes "0.0", and a value
     * already in range keeps its text as typed, e.g. "75".
     */
    private void jTextField2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusLost
        try{
            double d = Double.parseDouble(jTextField2.getText());
            if(d <0) jTextField2.setText(Double.toString(-d));
            if(d > 100) jTextField2.setText(Double.toString(100.f));
        }catch(Exception e){
            jTextField2.setText(Double.toString(0.f));
        }
    }//GEN-LAST:event_jTextField2FocusLost

    /**
     * Keeps the duration a whole, non-negative number: "-5" becomes "5", while "12.5" or empty
     * text fails parseInt and becomes "0".
     */
    private void jTextField3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusLost
        try{
            int d = Integer.parseInt(jTextField3.getText());
            if(d <0) jTextField3.setText(Integer.toString(-d));
        }catch(Exception e){
            jTextField3.setText(Integer.toString(0));
        }
    }//GEN-LAST:event_jTextField3FocusLost
    /**
     * Like the other string setters, it shows null as an empty field rather than passing null on
     * to the widget.
     */
    public void setExamName(String examName) {
        if(examName != null)  jTextField1.setText(new String(examName));
        else jTextField1.setText(new String());
    }
    
    public void setExamDescription(String examDescription) {
        if(examDescription != null) editorDescriptonsHTML.setText(new String(examDescription));
        else editorDescriptonsHTML.setText(new String());
    }
    
    /**
     * Writes the value without the focus-lost checks, so a negative duration is shown as is until
     * the field loses focus.
     */
    public void setExamDuration(int examDuration) {
        jTextField3.setText(Integer.toString(examDuration));
    }
    
    /**
     * Double.toString adds a fraction, so 75 is shown as "75.0"; no range check runs here either.
     */
    public void setExamPassPersentage(double examPassPersentage) {
        jTextField2.setText(Double.toString(examPassPersentage));
    }
    
    public void setExamInstructions(String examInstructions) {
        if(examInstructions != null) editorInstructionsHTML.setText(new String(examInstructions));
        else editorInstructionsHTML.setText(new String());
    }
    
    public void setExamVersion(String examVersion) {
        if(examVersion != null) jTextField6.setText(new String(examVersion));
        else jTextField6.setText(new String());
    }
    
    public void setExamAuthor(String examAuthor) {
        if(examAuthor != null)  jTextField7.setText(new String(examAuthor));
        else jTextField7.setText(new String());
    }
    
    public void setExamAuthorDescriptons(String examAuthorDescriptons) {
        if(examAuthorDescriptons != null)  editorAuthorDescriptonsHTML.setText(new String(examAuthorDescriptons));
        else editorAuthorDescriptonsHTML.setText(new String());
    }
    
    public void setExamAuthorEmail(String examAuthorEmail) {
        if(examAuthorEmail != null)  jTextField9.setText(new String(examAuthorEmail));
        else jTextField9.setText(new String());
    }
    
    public void setExamAuthorURL(String examAuthorURL) {
        if(examAuthorURL != null)  jTextField10.setText(new String(examAuthorURL));
        else jTextField10.setText(new String());
    }
    
    public void setExamTitle(String examTitle) {
        if(examTitle != null)  jTextField11.setText(new String(examTitle));
        else jTextField11.setText(new String());
    }
    
    public String getExamName() {
        return jTextField1.getText();
    }
    
    public String getExamDescription() {
        return editorDescriptonsHTML.getText();
    }
    
    /**
     * Parses the field on every call; Integer.parseInt throws NumberFormatException if the text is
     * not a whole number, e.g. when it was just typed and focus has not yet left the field.
     */
    public int getExamDuration() {
        return Integer.parseInt(jTextField3.getText());
    }
    
    /**
     * Works like the duration getter but with Double.parseDouble, so "75.0" and "75" both give
     * 75.0.
     */
    public double getExamPassPersentage() {
        return Double.parseDouble(jTextField2.getText());
    }
    
    public String getExamInstructions() {
        return editorInstructionsHTML.getText();
    }
    
    public String getExamVersion() {
        return jTextField6.getText();
    }
    
    public String getExamAuthor() {
        return jTextField7.getText();
    }
    
    public String getExamAuthorDescriptons() {
        return editorAuthorDescriptonsHTML.getText();
    }
    
    public String getExamAuthorEmail() {
        return jTextField9.getText();
    }
    
    public String getExamAuthorURL() {
        return jTextField10.getText();
    }
    
    public String getExamTitle() {
        return jTextField11.getText();
    }
    
    /**
     * Reads each value from the source and writes it through the matching setter, so null strings
     * become empty fields; if a source getter throws, the fields set before it keep their new
     * values.
     */
    public void copy(TestInterface test){
        setExamName(test.getExamName());
        setExamDescription(test.getExamDescription());
        setExamDuration(test.getExamDuration());
        setExamPassPersentage(test.getExamPassPersentage());
        setExamInstructions(test.getExamInstructions());
        setExamVersion(test.getExamVersion());
        setExamAuthor(test.getExamAuthor());
        setExamAuthorDescriptons(test.getExamAuthorDescriptons());
        setExamAuthorEmail(test.getExamAuthorEmail());
        setExamAuthorURL(test.getExamAuthorURL());
        setExamTitle(test.getExamTitle());
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private EditorHTML editorDescriptonsHTML;
    private EditorHTML editorInstructionsHTML;
    private EditorHTML editorAuthorDescriptonsHTML;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField10;
    private javax.swing.JTextField jTextField11;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jTextField7;
    private javax.swing.JTextField jTextField9;
    // End of variables declaration//GEN-END:variables
    
}
