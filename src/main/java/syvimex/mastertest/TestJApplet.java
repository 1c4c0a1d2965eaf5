/*
 * Runs the test program as an applet: init builds a TestJFrame with this applet as its argument
 * and puts that frame's content pane in the centre of the applet.
 */
package syvimex.mastertest;

import java.awt.BorderLayout;

import javax.swing.JApplet;

public class TestJApplet extends JApplet
{
    
    public void init()
    {
        getContentPane().setLayout(new BorderLayout());
        TestJFrame mainFrame = new TestJFrame(this);
        getContentPane().add(mainFrame.getContentPane(), BorderLayout.CENTER);
    }
    
    private void initComponents()
    {
    }
}
