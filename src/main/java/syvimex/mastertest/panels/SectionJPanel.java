/*
 * Shows a section's name and description in two text fields on a BorderLayout panel and serves
 * them through the section interface; the fields are the only store, so each getter returns what
 * is currently shown or typed and each setter overwrites it.
 */
package syvimex.mastertest.panels;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import syvimex.mastertest.kernel.SectionInterface;

public class SectionJPanel extends JPanel implements SectionInterface {
    
    
    public SectionJPanel() {
        initComponents();
    }

    
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();

        setLayout(new BorderLayout());

        jLabel1.setText("jLabel1");
        
        add(jLabel1, BorderLayout.CENTER);

        jLabel2.setText("jLabel2");
        
        add(jLabel2, BorderLayout.NORTH);

        jTextField1.setText("jTextField1");
        
        add(jTextField1, BorderLayout.WEST);

        add(jTextField2, BorderLayout.SOUTH);

    }//GEN-END:initComponents
    
    /**
     * Overrides Component.setName, so it fills the first text field instead of naming the Swing
     * component; null becomes an empty field.
     */
    public void setName(String sectionName){
        if(sectionName != null)  jTextField1.setText(new String(sectionName));
        else jTextField1.setText(new String());
    }
        
    public void setDescription(String sectionDescription){
        if(sectionDescription != null)  jTextField2.setText(new String(sectionDescription));
        else jTextField2.setText(new String());
    }

    /**
     * Returns the live field text, so before any setName call it is the placeholder "jTextField1".
     */
    public String getName(){
        return jTextField1.getText();
    }

    /**
     * The second field starts empty, so this returns "" until a description is set or typed.
     */
    public String getDescription(){
        return jTextField2.getText();
    }
        
  
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JTextField jTextField1;
    private JTextField jTextField2;
    // End of variables declaration//GEN-END:variables
    
}
