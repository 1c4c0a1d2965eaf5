/*
 * Swing form that shows and edits one answer choice through ChoiceInterface: a value text field, a
 * comment text field and a two-item combo box for correctness. Setters write into the widgets and
 * getters read straight back from them, so the widgets are the only state. copy fills this form
 * from any other ChoiceInterface by pairing each getter with its setter.
 */
package syvimex.mastertest.panels;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import syvimex.mastertest.kernel.ChoiceInterface;

public class ChoicePanel extends JPanel implements ChoiceInterface {
    public ChoicePanel() {
        initComponents();
        // Item order matters: index 0 stands for a validation of 0 and index 1 for any other
        // value, which is what setChoiceValudation and getChoiceValudation rely on.
        jComboBox1.addItem("Не правильно");
        jComboBox1.addItem("Правильно");
    }
    
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jLabel3 = new JLabel();
        jComboBox1 = new JComboBox();
        setLayout(new BorderLayout());
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));
        jLabel1.setText("Значение                                                                                                ");
        jPanel1.add(jLabel1);
        jPanel1.add(jTextField1);
        jLabel2.setText("Комментарий");
        jPanel1.add(jLabel2);
        jPanel1.add(jTextField2);
        jLabel3.setText("Правильность");
        jPanel1.add(jLabel3);
        jPanel1.add(jComboBox1);
        // Placing the stack at NORTH keeps the fields at their preferred heights at the top
        // instead of stretching them over the panel.
        add(jPanel1, BorderLayout.NORTH);
    }
    @Override
    public void setChoiceValue(String choiceValue) {
        // A null value is shown as an empty field, so the getter then returns empty text rather
        // than null.
        if(choiceValue!=null){
            jTextField1.setText(new String(choiceValue));
        }
        else{
            jTextField1.setText(new String());
        }
    }
    @Override
    public void setChoiceComment(String choiceComment) {
        if(choiceComment!=null){
            jTextField2.setText(new String(choiceComment));
        }
        else{
            jTextField2.setText(new String());
        }
    }
    @Override
    public void setChoiceValudation(float choiceValudation){
        // Rounds before choosing: 0.4 rounds to 0 and picks index 0, while 0.5, -0.6 or 3.0 round
        // to nonzero and pick index 1. Any fraction therefore reads back as 0.0 or 1.0.
        if(Math.round(choiceValudation)==0)jComboBox1.setSelectedIndex(0);
        else jComboBox1.setSelectedIndex(1);
    }
    @Override
    public String getChoiceValue() {
        return jTextField1.getText();
    }
    @Override
    public String getChoiceComment(){
        return jTextField2.getText();
    }
    @Override
    public float getChoiceValudation(){
        return jComboBox1.getSelectedIndex()*1.0f;
    }
    public void copy(ChoiceInterface choice){
        setChoiceValue(choice.getChoiceValue());
        setChoiceComment(choice.getChoiceComment());
        setChoiceValudation(choice.getChoiceValudation());
    }
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JTextField jTextField1;
    private JTextField jTextField2;
}
