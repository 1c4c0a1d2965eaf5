/*
 * Does the applet host's part for syvimex.mastertest.TestJApplet, since no applet host runs on
 * JDK 17: a JFrame holds the applet, calls init() and is shown. The README gives its command.
 */
import javax.swing.JFrame;

import syvimex.mastertest.TestJApplet;

public class TestJAppletHost {
    public static void main(String[] args) {
        TestJApplet applet = new TestJApplet();
        JFrame host = new JFrame("Мастер-тест");
        host.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        host.getContentPane().add(applet);
        applet.init();
        host.setSize(640, 440);
        host.setVisible(true);
    }
}
