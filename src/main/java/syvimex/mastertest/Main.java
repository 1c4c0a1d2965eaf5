package syvimex.mastertest;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

/**
 * Startup entry point: shows a borderless splash with a red progress bar while the main window is
 * built.
 */
public class Main
{
    private JLabel                              splashLabel             = new JLabel(new ImageIcon(getClass().getResource("/syvimex/mastertest/resources/images/Neuron3.gif")));  //splash-screen
    private static JFrame                       splashScreen            = null;                                                                                     //splash преезентация во время загрузки
    private static JLabel			                status                  = null;                                                                                     //текущий статус загрузки окна
    private static JLabel 					                borderlabel             = null;                                                                                     //рамка
                    
    /**
     * Splash width and height in pixels; the progress bar spans width-10 and sits 20 pixels
     * above the bottom edge.
     */
    private static int 								                width                   = 320;  //размеры окна загрузки
    private static int 								                height                  = 240;   //размеры окна загрузки
    private static int								                st                      = 0;    //текущий статус загрузки окна
    
    /** Shows the splash screen while the main window is created */
    public Main()
    {
        // The splash must be visible before TestJFrame is built, and is hidden only after the main
        // window is shown.
        showSplashScreen();
        TestJFrame mainWindow = new TestJFrame(null);
        mainWindow.setVisible(true);
        hideSplash();
    }
    
    /**установка спалшскрина
     */
    public void showSplashScreen ()
    {
        splashScreen = new JFrame();
        splashScreen.setUndecorated(true); // disable decoration
        // Null layout, so the absolute bounds set below take effect.
        splashScreen.setLayout(null);
        ((JPanel)splashScreen.getContentPane()).setBorder (new BevelBorder(BevelBorder.RAISED));
        //статус
        status = new JLabel();
        status.setBounds(5,height-20,st,3);
        status.setOpaque(true);
        status.setBackground(Color.red);
        status.setBorder(new BevelBorder(BevelBorder.RAISED));
        // Bar and border are added before the image so they paint above it; in a null layout
        // earlier children are drawn on top.
        splashScreen.getContentPane().add(status);
        borderlabel = new JLabel();
        borderlabel.setBounds(5,height-20,width-10,3);
        borderlabel.setBorder(new LineBorder(Color.red));
        splashScreen.getContentPane().add(borderlabel);
        //сплашскрин
        splashLabel.setBorder(new LineBorder(Color.black));
        splashLabel.setOpaque(true);
        splashLabel.setBackground(Color.white);
        splashLabel.setBounds(0,0,width,height);
        splashScreen.getContentPane().add(splashLabel);
        splashScreen.setSize(width,height);
        Rectangle screenRect = splashScreen.getGraphicsConfiguration().getBounds(); // setup screen position
        // Centres the splash on its screen, e.g. a 1920x1080 screen at 0,0 gives location 800,420.
        splashScreen.setLocation(screenRect.x + screenRect.width/2 - splashScreen.getSize().width/2,
        screenRect.y + screenRect.height/2 - splashScreen.getSize().height/2);
        splashScreen.setVisible(true);
    }
    
    /**скрыть спалшскрин
     */
    public void hideSplash () 
    {
        splashScreen.setVisible(false);                                                                        // hide frame
        splashScreen.dispose();
        splashScreen = null;                                                                                   //освобождаем не прогруженные данные
        splashLabel = null;
    }
    
    /**
     * установка статуса программы во время загрузки
     */
    public static void setStatus(int st)
    {
        // st is a percentage mapped onto the bar width with integer division, e.g. 50 gives 155
        // pixels. Does nothing before the splash exists.
        if(status != null) status.setBounds(5,height-20,st*(width-10)/100,3);
    }
    
    /** Starts the application */
    public static void main(String[] args)
    {
        new Main();
    }
}
