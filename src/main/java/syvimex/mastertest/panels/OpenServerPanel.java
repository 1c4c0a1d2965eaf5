/*
 * Swing form collecting connection settings for a server (host, port and password) plus a test
 * name, with defaults prefilled. Each getter reads its widget at call time, so callers see
 * whatever the user has typed.
 */
package syvimex.mastertest.panels;

import javax.swing.JPanel;

public class OpenServerPanel extends JPanel{

    public OpenServerPanel() {
        initComponents();
        // The default JSpinner number model stores this as an Integer.
        jSpinner1.setValue(8180);
    }
    
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jSpinner1 = new javax.swing.JSpinner();
        jLabel3 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        jLabel1.setText("Хост");
        add(jLabel1);

        jTextField1.setText("localhost");
        add(jTextField1);

        jLabel2.setText("Порт");
        add(jLabel2);
        add(jSpinner1);

        jLabel3.setText("Пароль");
        add(jLabel3);

        jTextField2.setText("Director");
        add(jTextField2);

        jLabel4.setText("Название теста");
        add(jLabel4);

        jTextField3.setText("SampleExam.jex");
        add(jTextField3);
    }
    
    public String getHost() {
        return jTextField1.getText();
    }

    public int getPort() {
        // Goes through toString because getValue returns an Object; the number model's Integer
        // prints as plain digits that parseInt accepts.
        return Integer.parseInt(jSpinner1.getValue().toString());
    }

    public String getPassword() {
        return jTextField2.getText();
    }
    
    @Override
    public String getName() {
        return jTextField3.getText();
    }
    
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JSpinner jSpinner1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
}
