/*
 * Swing form implementing ChoiceInterface like ChoicePanel, except that the validation is a free
 * text field, so fractional values are kept instead of being rounded to 0 or 1. Getters read the
 * fields at call time and setters write them, with null strings shown as empty text.
 */
package syvimex.mastertest.panels;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import syvimex.mastertest.kernel.ChoiceInterface;

public class ChoicePanelNeero extends JPanel implements ChoiceInterface {
    public ChoicePanelNeero() {
        initComponents();
    }
    private void initComponents() {
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jLabel3 = new JLabel();
        jTextField3 = new JTextField();
        // BoxLayout is set directly on this panel, with no NORTH wrapper.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        jLabel1.setText("Значение                                                                                                ");
        add(jLabel1);
        add(jTextField1);
        jLabel2.setText("Комментарий");
        add(jLabel2);
        add(jTextField2);
        jLabel3.setText("Правильность");
        add(jLabel3);
        add(jTextField3);
    }
    @Override
    public void setChoiceValue(String choiceValue) {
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
        // Float.toString writes text that parseFloat reads back, for example 0.25f shows as
        // "0.25".
        jTextField3.setText(Float.toString(choiceValudation));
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
        // Parses whatever the field holds. Before any setChoiceValudation the field is empty, and
        // empty or non-numeric text makes Float.parseFloat throw NumberFormatException to the
        // caller.
        return Float.parseFloat(jTextField3.getText());
    }
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
}
