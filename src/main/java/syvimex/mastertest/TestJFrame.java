/*
 * Runs a Swing editor for a test object holding an ordered list of questions, each possibly
 * holding an ordered list of choices. jTree1, on the left of jSplitPane1, mirrors that model under
 * top, with atributs and voprosi beneath it; the right side shows testPanel, questionPanel or
 * choicePanel, and position records which. Tree selection and the menu handlers first copy the
 * panel on show into the model, then move the current index, reload a panel, and end with
 * viewMenuQuestion and viewtest, which set the menu items and the status label. Tests are read
 * through XMLExamLoader from a file, an address or a server, and written through test.saveToFile.
 */
package syvimex.mastertest;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;

import javax.swing.JApplet;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import syvimex.mastertest.kernel.Answerts;
import syvimex.mastertest.kernel.Choice;
import syvimex.mastertest.kernel.Question;
import syvimex.mastertest.kernel.Test;
import syvimex.mastertest.panels.ChoicePanel;
import syvimex.mastertest.panels.OpenServerPanel;
import syvimex.mastertest.panels.QuestionPanel;
import syvimex.mastertest.panels.TestPanel;
import syvimex.mastertest.util.XMLExamLoader;
import syvimex.testviewer.jps.JPESimulator;

/**
 * Works as its own window when applet is null; otherwise it hands its menu bar to the given applet
 * and turns off Exit and Open file. Model state lives in test, fileName and compressFile. View
 * state lives in position (0 attributes, 1 question, 2 choice panel on show), in positionView (the
 * selected look and feel, 0 to 6) and in testing.
 */
public class TestJFrame extends JFrame {
                
        /** Creates new form TestJFrame */
        public TestJFrame(JApplet applet) {
                // The numbers given to Main.setStatus rise through the constructor, from 3 here to
                // 100 once the help page has been loaded.
                Main.setStatus(3);
                this.applet = applet;
                // initComponents builds jMenuBar1 and its items, so it has to run before the
                // branch below places the menu bar or turns items off.
                initComponents ();
                Main.setStatus(9);
                // Overrides the size that pack gave the frame at the end of initComponents.
                setSize(640, 440);
                Main.setStatus(12);
                if (!isApplet()) {
                    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                        Main.setStatus(14);
                    Dimension frameSize = this.getSize();
                        Main.setStatus(17);
                    // Centres the frame: on a 1280 by 1024 screen a 640 by 440 frame goes to x =
                    // 320, y = 292. Math.max keeps a coordinate at 0 when the screen is smaller
                    // than the frame, so the top-left corner stays on screen.
                    int x = Math.max(0, (screenSize.width - frameSize.width) / 2);
                    int y = Math.max(0, (screenSize.height - frameSize.height) / 2);
                    setLocation(new Point(x, y));
                        Main.setStatus(20);
                    // Replaces the DO_NOTHING_ON_CLOSE set in initComponents, so closing the
                    // window ends the JVM.
                    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                        Main.setStatus(22);
                    // The chooser exists only outside an applet; in an applet jFileChooser1 stays
                    // null, and updateComponent and ChekSave test isApplet before they would reach
                    // it.
                    jFileChooser1 = new JFileChooser("./exams");
                        Main.setStatus(24);
                    // Restricts the chooser to files, so a directory cannot be chosen as the file
                    // to open or to save to.
                    jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
                        Main.setStatus(27);
                    setJMenuBar(jMenuBar1);
                } else {
                    // Exit is disabled because System.exit would end the whole JVM hosting the
                    // applet, and Open file because there is no chooser.
                    applet.setJMenuBar(jMenuBar1);
                    ExitjMenuItem.setEnabled(false);
                    OpenjMenuItem.setEnabled(false);
                }
                Main.setStatus(30);
                // The three panels are shared instances that atributExam, voprosExam, elementExam
                // and showNewTest swap into the right side of jSplitPane1; until a test is shown,
                // that side holds jScrollPane10. They must exist before updateComponent runs
                // below, because it updates questionPanel and testPanel.
                questionPanel = new QuestionPanel();
                Main.setStatus(40);
                testPanel = new TestPanel();
                Main.setStatus(55);
                choicePanel = new ChoicePanel();
                Main.setStatus(60);
                try {
                        // The cross-platform look and feel matches
                        // CrosPlatformjRadioButtonMenuItem, which initComponents selected, and the
                        // positionView 0 set at the end of the constructor. If setting it fails,
                        // the trace is printed and updateComponent is skipped.
                        javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getCrossPlatformLookAndFeelClassName());
                        Main.setStatus(70);
                        updateComponent();
                } catch (Exception e) {
                        e.printStackTrace();
                }
                Main.setStatus(80);
                jEditorPaneAbout = new JEditorPane();
                jEditorPaneAbout.setEditable(false);
                Main.setStatus(84);
                // getResource returns null when the page is not on the class path; a failure of
                // setPage is printed, and the pane is left without that page.
                java.net.URL url = getClass().getResource("/syvimex/mastertest/resources/About.html");
                Main.setStatus(87);
                try {
                        jEditorPaneAbout.setPage(url);
                } catch (IOException e) {
                      e.printStackTrace();
                }
                Main.setStatus(90);
                jEditorPaneHelp = new JEditorPane();
                jEditorPaneHelp.setEditable(false);
                Main.setStatus(93);
                // Activated links load into the same pane, so the help dialog moves between pages
                // in place; entered and exited link events are ignored.
                jEditorPaneHelp.addHyperlinkListener(new HyperlinkListener() {
                        public void hyperlinkUpdate(HyperlinkEvent evt) {
                                if (evt.getEventType() ==
                                    HyperlinkEvent.EventType.ACTIVATED) {
                                        try {
                                                jEditorPaneHelp.setPage(evt.getURL());
                                        } catch (IOException e) {
                                                e.printStackTrace();
                                        }
                                }
                        }
                });
                Main.setStatus(95);
                url = getClass().getResource("/syvimex/mastertest/resources/Help.html");
                try {
                        jEditorPaneHelp.setPage(url);
                } catch (IOException e) {
                      e.printStackTrace();
                }
                Main.setStatus(100);
                // Only the help pane gets a scroll pane; the About pane is passed to its dialog as
                // it is.
                jScrollPaneHelp = new JScrollPane();
                jScrollPaneHelp.setViewportView(jEditorPaneHelp);
                // testing false and positionView 0 match the items that initComponents selected:
                // Editing and cross-platform.
                testing = false; positionView = 0;
                // New tests and tests not yet saved are compressed by default; Open, the address
                // load and the server load replace this value with the loader's compress type.
                compressFile = true;
        }//GEN-LAST:
                
        
        /** This method is called from within the constructor to
         * initialize the form.
         */
        private void initComponents () {//GEN-BEGIN:initComponents
      // Creates the components first; the rest of the method sets texts, enabled states and
      // listeners, and assembles the menus in the order they appear.
      jMenuBar1 = new javax.swing.JMenuBar ();
      FilejMenu = new javax.swing.JMenu ();
      OpenjMenuItem = new javax.swing.JMenuItem ();
      OpenURLjMenuItem = new javax.swing.JMenuItem ();
      jMenuItemOpenServer = new javax.swing.JMenuItem ();
      jSeparator7 = new javax.swing.JSeparator ();
      SavejMenuItem = new javax.swing.JMenuItem ();
      jMenuSaveAs = new javax.swing.JMenu ();
      jMenuItemSaveAsXML = new javax.swing.JMenuItem ();
      jMenuItemSaveAsGZipXML = new javax.swing.JMenuItem ();
      jSeparator2 = new javax.swing.JSeparator ();
      ExitjMenuItem = new javax.swing.JMenuItem ();
      TestjMenu = new javax.swing.JMenu ();
      NewjMenuItem = new javax.swing.JMenuItem ();
      GetEstimatjMenuItem = new javax.swing.JMenuItem ();
      QustionsjMenu = new javax.swing.JMenu ();
      AddAnswerjMenu = new javax.swing.JMenu ();
      AddOneOfManyjMenuItem = new javax.swing.JMenuItem ();
      AddLittleOfManyjMenuItem = new javax.swing.JMenuItem ();
      AddOpenAnswerjMenuItem = new javax.swing.JMenuItem ();
      InsertAnswerjMenu = new javax.swing.JMenu ();
      InsertOneOfManyjMenuItem = new javax.swing.JMenuItem ();
      InsertLittleOfManyjMenuItem = new javax.swing.JMenuItem ();
      InsertOpenjMenuItem = new javax.swing.JMenuItem ();
      DeljMenuItem = new javax.swing.JMenuItem ();
      jSeparator4 = new javax.swing.JSeparator ();
      NextjMenuItem = new javax.swing.JMenuItem ();
      PredjMenuItem = new javax.swing.JMenuItem ();
      jSeparator3 = new javax.swing.JSeparator ();
      FirstjMenuItem = new javax.swing.JMenuItem ();
      LastjMenuItem = new javax.swing.JMenuItem ();
      jSeparator6 = new javax.swing.JSeparator ();
      MoveUpQuestionjMenuItem = new javax.swing.JMenuItem ();
      MoveDounQuestionjMenuItem = new javax.swing.JMenuItem ();
      AnswerjMenu = new javax.swing.JMenu ();
      AddjMenuItem = new javax.swing.JMenuItem ();
      IncertjMenuItem = new javax.swing.JMenuItem ();
      DelAnswerjMenuItem = new javax.swing.JMenuItem ();
      jSeparator8 = new javax.swing.JSeparator ();
      NextAnswertjMenuItem = new javax.swing.JMenuItem ();
      PrevAnswertjMenuItem = new javax.swing.JMenuItem ();
      jSeparator9 = new javax.swing.JSeparator ();
      FirstAnswertjMenuItem = new javax.swing.JMenuItem ();
      LastAnswertjMenuItem = new javax.swing.JMenuItem ();
      jSeparator5 = new javax.swing.JSeparator ();
      MoveUpjMenuItem = new javax.swing.JMenuItem ();
      MoveDownjMenuItem = new javax.swing.JMenuItem ();
      ModejMenu = new javax.swing.JMenu ();
      EditingjRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem ();
      TestingjRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem ();
      jMenuItemTestViever = new javax.swing.JMenuItem ();
      ViewjMenu = new javax.swing.JMenu ();
      CrosPlatformjRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem ();
      SystemjRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem ();
      MotifjRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem ();
      WindowsjRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem ();
      MacjRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem ();
      GtkjRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem ();
      MetaljRadioButtonMenuItem = new javax.swing.JRadioButtonMenuItem ();
      HelpjMenu = new javax.swing.JMenu ();
      HelpjMenuItem = new javax.swing.JMenuItem ();
      AboutjMenuItem = new javax.swing.JMenuItem ();
      jTree1 = new javax.swing.JTree ();
      ViewbuttonGroup = new javax.swing.ButtonGroup ();
      ModebuttonGroup = new javax.swing.ButtonGroup ();
      jPanel1 = new javax.swing.JPanel ();
      jSplitPane1 = new javax.swing.JSplitPane ();
      jScrollPane2 = new javax.swing.JScrollPane ();
      jScrollPane10 = new javax.swing.JScrollPane ();
      jPanel2 = new javax.swing.JPanel ();
      SostjLabel = new javax.swing.JLabel ();

      // Menu labels are written as Unicode escapes. Each menu item's listener only forwards to the
      // matching ActionPerformed method of this class, where the behaviour lives.
      FilejMenu.setText ("\u0424\u0430\u0439\u043B"); // NOI18N
      OpenjMenuItem.setText ("\u041E\u0442\u043A\u0440\u044B\u0442\u044C \u0444\u0430\u0439\u043B"); // NOI18N
      OpenjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            OpenjMenuItemActionPerformed (evt);
         }
      });
      FilejMenu.add (OpenjMenuItem);
      OpenURLjMenuItem.setText ("\u041E\u0442\u043A\u0440\u044B\u0442\u044C URL"); // NOI18N
      OpenURLjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            OpenURLjMenuItemActionPerformed (evt);
         }
      });
      FilejMenu.add (OpenURLjMenuItem);
      jMenuItemOpenServer.setText ("\u041E\u0442\u043A\u0440\u044B\u0442\u044C \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u0430"); // NOI18N
      jMenuItemOpenServer.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            jMenuItemOpenServerActionPerformed (evt);
         }
      });
      FilejMenu.add (jMenuItemOpenServer);
      FilejMenu.add (jSeparator7);
      SavejMenuItem.setText ("\u0421\u043E\u0445\u0440\u0430\u043D\u0438\u0442\u044C"); // NOI18N
      // Save starts off; showNewTest, EditingjRadioButtonMenuItemActionPerformed and a successful
      // SaveAll turn it on.
      SavejMenuItem.setEnabled (false);
      SavejMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            SavejMenuItemActionPerformed (evt);
         }
      });
      FilejMenu.add (SavejMenuItem);
      jMenuSaveAs.setText ("\u0421\u043E\u0445\u0440\u0430\u043D\u0438\u0442\u044C \u043A\u0430\u043A"); // NOI18N
      // Save As starts off; showNewTest and EditingjRadioButtonMenuItemActionPerformed turn it on
      // outside an applet.
      jMenuSaveAs.setEnabled (false);
      jMenuItemSaveAsXML.setText ("\u0421\u043E\u0445\u0440\u0430\u043D\u0438\u0442\u044C \u043A\u0430\u043A XML"); // NOI18N
      jMenuItemSaveAsXML.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            jMenuItemSaveAsXMLActionPerformed (evt);
         }
      });
      jMenuSaveAs.add (jMenuItemSaveAsXML);
      jMenuItemSaveAsGZipXML.setText ("\u0421\u043E\u0445\u0440\u0430\u043D\u0438\u0442\u044C \u043A\u0430\u043A GZip XML"); // NOI18N
      jMenuItemSaveAsGZipXML.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            jMenuItemSaveAsGZipXMLActionPerformed (evt);
         }
      });
      jMenuSaveAs.add (jMenuItemSaveAsGZipXML);
      FilejMenu.add (jMenuSaveAs);
      FilejMenu.add (jSeparator2);
      ExitjMenuItem.setText ("\u0412\u044B\u0445\u043E\u0434"); // NOI18N
      ExitjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            ExitjMenuItemActionPerformed (evt);
         }
      });
      FilejMenu.add (ExitjMenuItem);
      jMenuBar1.add (FilejMenu);
      TestjMenu.setText ("\u0422\u0435\u0441\u0442"); // NOI18N
      NewjMenuItem.setText ("\u041D\u043E\u0432\u044B\u0439"); // NOI18N
      NewjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            NewjMenuItemActionPerformed (evt);
         }
      });
      TestjMenu.add (NewjMenuItem);
      GetEstimatjMenuItem.setText ("\u041F\u043E\u043B\u0443\u0447\u0438\u0442\u044C \u043E\u0446\u0435\u043D\u043A\u0443"); // NOI18N
      // Starts off; viewMenuQuestion turns it on once test has a current question.
      GetEstimatjMenuItem.setEnabled (false);
      GetEstimatjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            GetEstimatjMenuItemActionPerformed (evt);
         }
      });
      TestjMenu.add (GetEstimatjMenuItem);
      jMenuBar1.add (TestjMenu);
      QustionsjMenu.setText ("\u0412\u043E\u043F\u0440\u043E\u0441"); // NOI18N
      AddAnswerjMenu.setText ("\u0414\u043E\u0431\u0430\u0432\u0438\u0442\u044C"); // NOI18N
      // The Add and Insert question menus stay off until showNewTest has a test to put questions
      // into.
      AddAnswerjMenu.setEnabled (false);
      AddOneOfManyjMenuItem.setText ("\u041E\u0434\u0438\u043D \u0438\u0437 \u043C\u043D\u043E\u0433\u0438\u0445"); // NOI18N
      AddOneOfManyjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            AddOneOfManyjMenuItemActionPerformed (evt);
         }
      });
      AddAnswerjMenu.add (AddOneOfManyjMenuItem);
      AddLittleOfManyjMenuItem.setText ("\u041D\u0435\u0441\u043A\u043E\u043B\u044C\u043A\u043E \u0438\u0437 \u043C\u043D\u043E\u0433\u0438\u0445"); // NOI18N
      AddLittleOfManyjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            AddLittleOfManyjMenuItemActionPerformed (evt);
         }
      });
      AddAnswerjMenu.add (AddLittleOfManyjMenuItem);
      AddOpenAnswerjMenuItem.setText ("\u041E\u0442\u043A\u0440\u044B\u0442\u044B\u0439"); // NOI18N
      AddOpenAnswerjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            AddOpenAnswerjMenuItemActionPerformed (evt);
         }
      });
      AddAnswerjMenu.add (AddOpenAnswerjMenuItem);
      QustionsjMenu.add (AddAnswerjMenu);
      InsertAnswerjMenu.setText ("\u0412\u0441\u0442\u0430\u0432\u0438\u0442\u044C"); // NOI18N
      InsertAnswerjMenu.setEnabled (false);
      InsertOneOfManyjMenuItem.setText ("\u041E\u0434\u0438\u043D \u0438\u0437 \u043C\u043D\u043E\u0433\u0438\u0445"); // NOI18N
      InsertOneOfManyjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            InsertOneOfManyjMenuItemActionPerformed (evt);
         }
      });
      InsertAnswerjMenu.add (InsertOneOfManyjMenuItem);
      InsertLittleOfManyjMenuItem.setText ("\u041D\u0435\u0441\u043A\u043E\u043B\u044C\u043A\u043E \u0438\u0437 \u043C\u043D\u043E\u0433\u0438\u0445"); // NOI18N
      InsertLittleOfManyjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            InsertLittleOfManyjMenuItemActionPerformed (evt);
         }
      });
      InsertAnswerjMenu.add (InsertLittleOfManyjMenuItem);
      InsertOpenjMenuItem.setText ("\u041E\u0442\u043A\u0440\u044B\u0442\u044B\u0439"); // NOI18N
      InsertOpenjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            InsertOpenjMenuItemActionPerformed (evt);
         }
      });
      InsertAnswerjMenu.add (InsertOpenjMenuItem);
      QustionsjMenu.add (InsertAnswerjMenu);
      DeljMenuItem.setText ("\u0423\u0434\u0430\u043B\u0438\u0442\u044C"); // NOI18N
      DeljMenuItem.setEnabled (false);
      DeljMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            DeljMenuItemActionPerformed (evt);
         }
      });
      QustionsjMenu.add (DeljMenuItem);
      QustionsjMenu.add (jSeparator4);
      NextjMenuItem.setText ("\u0421\u043B\u0435\u0434\u0443\u044E\u0449\u0438\u0439"); // NOI18N
      // The question navigation and move items start off; viewMenuQuestion sets them from the
      // current question index after each change.
      NextjMenuItem.setEnabled (false);
      NextjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            NextjMenuItemActionPerformed (evt);
         }
      });
      QustionsjMenu.add (NextjMenuItem);
      PredjMenuItem.setText ("\u041F\u0440\u0435\u0434\u044B\u0434\u0443\u0449\u0439"); // NOI18N
      PredjMenuItem.setEnabled (false);
      PredjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            PredjMenuItemActionPerformed (evt);
         }
      });
      QustionsjMenu.add (PredjMenuItem);
      QustionsjMenu.add (jSeparator3);
      FirstjMenuItem.setText ("\u041F\u0435\u0440\u0432\u044B\u0439"); // NOI18N
      FirstjMenuItem.setEnabled (false);
      FirstjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            FirstjMenuItemActionPerformed (evt);
         }
      });
      QustionsjMenu.add (FirstjMenuItem);
      LastjMenuItem.setText ("\u041F\u043E\u0441\u043B\u0435\u0434\u043D\u0438\u0439"); // NOI18N
      LastjMenuItem.setEnabled (false);
      LastjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            LastjMenuItemActionPerformed (evt);
         }
      });
      QustionsjMenu.add (LastjMenuItem);
      QustionsjMenu.add (jSeparator6);
      MoveUpQuestionjMenuItem.setText ("\u041F\u0435\u0440\u0435\u043C\u0435\u0441\u0442\u0438\u0442\u044C \u0432\u044B\u0448\u0435"); // NOI18N
      MoveUpQuestionjMenuItem.setEnabled (false);
      MoveUpQuestionjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            MoveUpQuestionjMenuItemActionPerformed (evt);
         }
      });
      QustionsjMenu.add (MoveUpQuestionjMenuItem);
      MoveDounQuestionjMenuItem.setText ("\u041F\u0435\u0440\u0435\u043C\u0435\u0441\u0442\u0438\u0442\u044C \u043D\u0438\u0436\u0435"); // NOI18N
      MoveDounQuestionjMenuItem.setEnabled (false);
      MoveDounQuestionjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            MoveDounQuestionjMenuItemActionPerformed (evt);
         }
      });
      QustionsjMenu.add (MoveDounQuestionjMenuItem);
      jMenuBar1.add (QustionsjMenu);
      AnswerjMenu.setText ("\u041E\u0442\u0432\u0435\u0442"); // NOI18N
      AddjMenuItem.setText ("\u0414\u043E\u0431\u0430\u0432\u0438\u0442\u044C"); // NOI18N
      // The choice items start off; viewMenuQuestion turns them on for a question whose
      // getAnswerts is not null.
      AddjMenuItem.setEnabled (false);
      AddjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            AddjMenuItemActionPerformed (evt);
         }
      });
      AnswerjMenu.add (AddjMenuItem);
      IncertjMenuItem.setText ("\u0412\u0441\u0442\u0430\u0432\u0438\u0442\u044C"); // NOI18N
      IncertjMenuItem.setEnabled (false);
      IncertjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            IncertjMenuItemActionPerformed (evt);
         }
      });
      AnswerjMenu.add (IncertjMenuItem);
      DelAnswerjMenuItem.setText ("\u0423\u0434\u0430\u043B\u0438\u0442\u044C"); // NOI18N
      DelAnswerjMenuItem.setEnabled (false);
      DelAnswerjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            DelAnswerjMenuItemActionPerformed (evt);
         }
      });
      AnswerjMenu.add (DelAnswerjMenuItem);
      AnswerjMenu.add (jSeparator8);
      NextAnswertjMenuItem.setText ("\u0421\u043B\u0435\u0434\u0443\u044E\u0449\u0438\u0439"); // NOI18N
      NextAnswertjMenuItem.setEnabled (false);
      NextAnswertjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            NextAnswertjMenuItemActionPerformed (evt);
         }
      });
      AnswerjMenu.add (NextAnswertjMenuItem);
      PrevAnswertjMenuItem.setText ("\u041F\u0440\u0435\u0434\u044B\u0434\u0443\u0449\u0438\u0439"); // NOI18N
      PrevAnswertjMenuItem.setEnabled (false);
      PrevAnswertjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            PrevAnswertjMenuItemActionPerformed (evt);
         }
      });
      AnswerjMenu.add (PrevAnswertjMenuItem);
      AnswerjMenu.add (jSeparator9);
      FirstAnswertjMenuItem.setText ("\u041F\u0435\u0440\u0432\u044B\u0439"); // NOI18N
      FirstAnswertjMenuItem.setEnabled (false);
      FirstAnswertjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            FirstAnswertjMenuItemActionPerformed (evt);
         }
      });
      AnswerjMenu.add (FirstAnswertjMenuItem);
      LastAnswertjMenuItem.setText ("\u041F\u043E\u0441\u043B\u0435\u0434\u043D\u0438\u0439"); // NOI18N
      LastAnswertjMenuItem.setEnabled (false);
      LastAnswertjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            LastAnswertjMenuItemActionPerformed (evt);
         }
      });
      AnswerjMenu.add (LastAnswertjMenuItem);
      AnswerjMenu.add (jSeparator5);
      MoveUpjMenuItem.setText ("\u041F\u0435\u0440\u0435\u043C\u0435\u0441\u0442\u0438\u0442\u044C \u0432\u044B\u0448\u0435"); // NOI18N
      MoveUpjMenuItem.setEnabled (false);
      MoveUpjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            MoveUpjMenuItemActionPerformed (evt);
         }
      });
      AnswerjMenu.add (MoveUpjMenuItem);
      MoveDownjMenuItem.setText ("\u041F\u0435\u0440\u0435\u043C\u0435\u0441\u0442\u0438\u0442\u044C \u043D\u0438\u0436\u0435"); // NOI18N
      MoveDownjMenuItem.setEnabled (false);
      MoveDownjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            MoveDownjMenuItemActionPerformed (evt);
         }
      });
      AnswerjMenu.add (MoveDownjMenuItem);
      jMenuBar1.add (AnswerjMenu);
      ModejMenu.setText ("\u0420\u0435\u0436\u0438\u043C"); // NOI18N
      // ModebuttonGroup keeps Editing and Testing mutually exclusive; Editing starts selected,
      // matching testing = false in the constructor.
      ModebuttonGroup.add (EditingjRadioButtonMenuItem);
      EditingjRadioButtonMenuItem.setSelected (true);
      EditingjRadioButtonMenuItem.setText ("\u0420\u0435\u0434\u0430\u043A\u0442\u0438\u0440\u043E\u0432\u0430\u043D\u0438\u0435"); // NOI18N
      EditingjRadioButtonMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            EditingjRadioButtonMenuItemActionPerformed (evt);
         }
      });
      ModejMenu.add (EditingjRadioButtonMenuItem);
      ModebuttonGroup.add (TestingjRadioButtonMenuItem);
      TestingjRadioButtonMenuItem.setText ("\u0422\u0435\u0441\u0442\u0438\u0440\u043E\u0432\u0430\u043D\u0438\u0435"); // NOI18N
      TestingjRadioButtonMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            TestingjRadioButtonMenuItemActionPerformed (evt);
         }
      });
      ModejMenu.add (TestingjRadioButtonMenuItem);
      // The viewer item sits in the mode menu but is not in ModebuttonGroup, so choosing it leaves
      // the mode unchanged.
      jMenuItemTestViever.setText ("\u041F\u0440\u0435\u0434\u043F\u0440\u043E\u0441\u043C\u043E\u0442\u0440"); // NOI18N
      jMenuItemTestViever.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            jMenuItemTestVieverActionPerformed (evt);
         }
      });
      ModejMenu.add (jMenuItemTestViever);
      jMenuBar1.add (ModejMenu);
      ViewjMenu.setText ("\u0412\u0438\u0434"); // NOI18N
      // ViewbuttonGroup keeps one look-and-feel item selected; after a failed switch, viewError
      // selects the item for positionView again.
      ViewbuttonGroup.add (CrosPlatformjRadioButtonMenuItem);
      CrosPlatformjRadioButtonMenuItem.setSelected (true);
      CrosPlatformjRadioButtonMenuItem.setText ("\u041A\u0440\u043E\u0441\u043F\u043B\u0430\u0442\u0444\u043E\u0440\u043C\u0435\u043D\u043D\u044B\u0439"); // NOI18N
      CrosPlatformjRadioButtonMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            CrosPlatformjRadioButtonMenuItemActionPerformed (evt);
         }
      });
      ViewjMenu.add (CrosPlatformjRadioButtonMenuItem);
      ViewbuttonGroup.add (SystemjRadioButtonMenuItem);
      SystemjRadioButtonMenuItem.setText ("\u0421\u0438\u0441\u0442\u0435\u043C\u043D\u044B\u0439"); // NOI18N
      SystemjRadioButtonMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            SystemjRadioButtonMenuItemActionPerformed (evt);
         }
      });
      ViewjMenu.add (SystemjRadioButtonMenuItem);
      ViewbuttonGroup.add (MotifjRadioButtonMenuItem);
      MotifjRadioButtonMenuItem.setText ("Motif"); // NOI18N
      MotifjRadioButtonMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            MotifjRadioButtonMenuItemActionPerformed (evt);
         }
      });
      ViewjMenu.add (MotifjRadioButtonMenuItem);
      ViewbuttonGroup.add (WindowsjRadioButtonMenuItem);
      WindowsjRadioButtonMenuItem.setText ("Windows"); // NOI18N
      WindowsjRadioButtonMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            WindowsjRadioButtonMenuItemActionPerformed (evt);
         }
      });
      ViewjMenu.add (WindowsjRadioButtonMenuItem);
      ViewbuttonGroup.add (MacjRadioButtonMenuItem);
      MacjRadioButtonMenuItem.setText ("Mac"); // NOI18N
      MacjRadioButtonMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            MacjRadioButtonMenuItemActionPerformed (evt);
         }
      });
      ViewjMenu.add (MacjRadioButtonMenuItem);
      ViewbuttonGroup.add (GtkjRadioButtonMenuItem);
      GtkjRadioButtonMenuItem.setText ("Gtk"); // NOI18N
      GtkjRadioButtonMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            GtkjRadioButtonMenuItemActionPerformed (evt);
         }
      });
      ViewjMenu.add (GtkjRadioButtonMenuItem);
      ViewbuttonGroup.add (MetaljRadioButtonMenuItem);
      MetaljRadioButtonMenuItem.setText ("Metal"); // NOI18N
      MetaljRadioButtonMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            MetaljRadioButtonMenuItemActionPerformed (evt);
         }
      });
      ViewjMenu.add (MetaljRadioButtonMenuItem);
      jMenuBar1.add (ViewjMenu);
      HelpjMenu.setText ("\u0421\u043F\u0440\u0430\u0432\u043A\u0430"); // NOI18N
      HelpjMenuItem.setText ("\u0421\u043F\u0440\u0430\u0432\u043A\u0430"); // NOI18N
      HelpjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            HelpjMenuItemActionPerformed (evt);
         }
      });
      HelpjMenu.add (HelpjMenuItem);
      AboutjMenuItem.setText ("\u041E \u043F\u0440\u043E\u0433\u0440\u0430\u043C\u043C\u0435"); // NOI18N
      AboutjMenuItem.addActionListener (new java.awt.event.ActionListener () {
         public void actionPerformed (java.awt.event.ActionEvent evt) {
            AboutjMenuItemActionPerformed (evt);
         }
      });
      HelpjMenu.add (AboutjMenuItem);
      jMenuBar1.add (HelpjMenu);
      jTree1.setBackground (new java.awt.Color (204, 204, 204));
      jTree1.setRootVisible (false);
      jTree1.addTreeSelectionListener (new javax.swing.event.TreeSelectionListener () {
         public void valueChanged (javax.swing.event.TreeSelectionEvent evt) {
            jTree1ValueChanged (evt);
         }
      });
      // The constructor replaces this with EXIT_ON_CLOSE when there is no applet.
      setDefaultCloseOperation (javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
      setTitle ("\u041C\u0430\u0441\u0442\u0435\u0440-\u0442\u0435\u0441\u0442"); // NOI18N
      setCursor (new java.awt.Cursor (java.awt.Cursor.DEFAULT_CURSOR));
      jPanel1.setLayout (new java.awt.BorderLayout ());
      // The divider starts 200 pixels from the left, and showNewTest sets it back to 200. The
      // panel-swapping methods read the divider before setRightComponent and set it again after,
      // so swapping panels keeps a divider the user has moved.
      jSplitPane1.setDividerLocation (200);
      // jScrollPane2 will hold the tree that showNewTest creates; jScrollPane10 stays on the right
      // until a panel replaces it.
      jSplitPane1.setLeftComponent (jScrollPane2);
      jSplitPane1.setRightComponent (jScrollPane10);
      jPanel1.add (jSplitPane1, java.awt.BorderLayout.CENTER);
      getContentPane ().add (jPanel1, java.awt.BorderLayout.CENTER);
      jPanel2.setLayout (new java.awt.BorderLayout ());
      SostjLabel.setText (" "); // NOI18N
      // SostjLabel along the bottom edge is the status line that viewtest rewrites.
      jPanel2.add (SostjLabel, java.awt.BorderLayout.CENTER);
      getContentPane ().add (jPanel2, java.awt.BorderLayout.SOUTH);
      // pack sizes the frame to its contents; the constructor then sets 640 by 440.
      pack ();
  }//GEN-END:
        
        /**
         * Loads a test using the host, port, password and name entered in OpenServerPanel.
         * ChekSave runs before the dialog. With a single option, result 0 means Open and -1 means
         * closed. Any failure shows ERROR_OPEN_MES. A loaded test has no file name, so Save asks
         * for one.
         */
        private void jMenuItemOpenServerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItemOpenServerActionPerformed
                ChekSave(compressFile);
                OpenServerPanel openServerPanel = new OpenServerPanel();
                Object[] message = new Object[1];
                message[0] = openServerPanel;
                String[] options = {"Открыть"};
                int result = JOptionPane.showOptionDialog(
                        getContentPane(),
                        message,
                        "Открыть URL", JOptionPane.DEFAULT_OPTION,
                        JOptionPane.PLAIN_MESSAGE, null,
                    options, options[0]);
                switch (result) {
                case 0:
                        try {
                                XMLExamLoader xmlExamLoader = new XMLExamLoader();
                                // If loadExamServer throws, test is not reassigned and the
                                // previous test stays on screen. The same catch also takes an
                                // exception from showNewTest, by which time test already holds the
                                // new one.
                                test = xmlExamLoader.loadExamServer(openServerPanel.getHost(),
                                                openServerPanel.getPort(),
                                                openServerPanel.getPassword(),
                                                openServerPanel.getName());
                                // Besides making Save ask for a file, a null fileName makes
                                // ChekSave offer to save before the next open, new test or exit,
                                // as after an address load.
                                fileName = null;
                                compressFile = xmlExamLoader.getCompressType();
                                showNewTest();
                        } catch (Exception e) {
                                JOptionPane.showMessageDialog(getContentPane(),
                                ERROR_OPEN_MES,
                                "ERROR",
                                JOptionPane.WARNING_MESSAGE);
                        }
                }
        }//GEN-LAST:event_jMenuItemOpenServerActionPerformed
                
        /**
         * Save As with compress true: the chooser is shown even when the test already has a file
         * name.
         */
        private void jMenuItemSaveAsGZipXMLActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItemSaveAsGZipXMLActionPerformed
                Save(true);
        }//GEN-LAST:event_jMenuItemSaveAsGZipXMLActionPerformed
                
        /**
         * Starts the viewer through its main method with no arguments, so, unlike the GetEstimat
         * item, it is not given the current test.
         */
        private void jMenuItemTestVieverActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItemTestVieverActionPerformed
                JPESimulator.main(new String[0]);
        }//GEN-LAST:event_jMenuItemTestVieverActionPerformed
                
        /**
         * Each look-and-feel handler has the same shape: setLookAndFeel by class name, then
         * updateComponent, and positionView changes only after both succeed. An unknown or
         * unsupported class makes setLookAndFeel throw, and viewError then reselects the item of
         * the look and feel still in use.
         */
        private void MetaljRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MetaljRadioButtonMenuItemActionPerformed
                try {
                        javax.swing.UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
                        updateComponent();
                        // positionView numbers follow viewError's switch: 0 cross-platform, 1
                        // system, 2 Motif, 3 Windows, 4 Mac, 5 Gtk, 6 Metal.
                        positionView = 6;
                } catch (Exception e) {
                        viewError();
                }
        }//GEN-LAST:event_MetaljRadioButtonMenuItemActionPerformed
                
        private void GtkjRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_GtkjRadioButtonMenuItemActionPerformed
                try {
                        // The class is looked up by name at run time; where the platform lacks it,
                        // the exception leads to viewError.
                        UIManager.setLookAndFeel("com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
                        updateComponent();
                        positionView = 5;
                } catch (Exception e) {
                        viewError();
                }
        }//GEN-LAST:event_GtkjRadioButtonMenuItemActionPerformed
                
        private void MacjRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MacjRadioButtonMenuItemActionPerformed
                try {
                        UIManager.setLookAndFeel("com.sun.java.swing.plaf.mac.MacLookAndFeel");
                        updateComponent();
                        positionView = 4;
                } catch (Exception e) {
                        viewError();
                }
        }//GEN-LAST:event_MacjRadioButtonMenuItemActionPerformed
                
        private void WindowsjRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_WindowsjRadioButtonMenuItemActionPerformed
                try {
                        UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
                        updateComponent();
                        positionView = 3;
                } catch (Exception e) {
                        viewError();
                }
        }//GEN-LAST:event_WindowsjRadioButtonMenuItemActionPerformed
                
        /**
         * Answer Add: addChoice with incerted false goes to Answerts.add rather than incert.
         */
        private void AddjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_AddjMenuItemActionPerformed
                addChoice(false);
        }//GEN-LAST:event_AddjMenuItemActionPerformed
                
        /**
         * The Insert question items pass incerted true, so addQuestion uses test.incert; the Add
         * items below pass false and use test.add. The second argument becomes the new question's
         * type.
         */
        private void InsertOpenjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_InsertOpenjMenuItemActionPerformed
                addQuestion(true, Question.OPEN_QUESTION);
        }//GEN-LAST:event_InsertOpenjMenuItemActionPerformed
                
        private void InsertLittleOfManyjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_InsertLittleOfManyjMenuItemActionPerformed
                addQuestion(true, Question.MULTI_CHOISE_QUESTION);
        }//GEN-LAST:event_InsertLittleOfManyjMenuItemActionPerformed
                
        private void InsertOneOfManyjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_InsertOneOfManyjMenuItemActionPerformed
                addQuestion(true, Question.SINGLE_CHOISE_QUESTION);
        }//GEN-LAST:event_InsertOneOfManyjMenuItemActionPerformed
                
        private void AddOpenAnswerjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_AddOpenAnswerjMenuItemActionPerformed
                addQuestion(false, Question.OPEN_QUESTION);
        }//GEN-LAST:event_AddOpenAnswerjMenuItemActionPerformed
                
        private void AddLittleOfManyjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_AddLittleOfManyjMenuItemActionPerformed
                addQuestion(false, Question.MULTI_CHOISE_QUESTION);
        }//GEN-LAST:event_AddLittleOfManyjMenuItemActionPerformed
                
        private void AddOneOfManyjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_AddOneOfManyjMenuItemActionPerformed
                addQuestion(false, Question.SINGLE_CHOISE_QUESTION);
        }//GEN-LAST:event_AddOneOfManyjMenuItemActionPerformed
                
        /**
         * Loads a test from the address typed into the text field. ChekSave runs before the
         * dialog, so the save offer appears even if the dialog is then closed. With a single
         * option, result 0 means Open and -1 means the dialog was closed. A loaded test has no file
         * name, so Save asks for one.
         */
        private void OpenURLjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_OpenURLjMenuItemActionPerformed
                ChekSave(compressFile);
                JTextField jTextField1 = new JTextField();
                Object[] message = new Object[1];
                message[0] = jTextField1;
                String[] options = {"Открыть"};
                int result = JOptionPane.showOptionDialog(
                        getContentPane(),
                        message,
                        "Открыть URL", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.PLAIN_MESSAGE, null,
                    options, options[0]);
                switch (result) {
                case 0:
                        try {
                                XMLExamLoader xmlExamLoader = new XMLExamLoader();
                                // The typed text goes to loadExam as it stands; a failure leaves
                                // test and fileName unchanged.
                                test = xmlExamLoader.loadExam(jTextField1.getText());
                                fileName = null;
                                compressFile = xmlExamLoader.getCompressType();
                                showNewTest();
                        } catch (Exception e) {
                                JOptionPane.showMessageDialog(getContentPane(),
                                ERROR_OPEN_MES,
                                "ERROR",
                                JOptionPane.WARNING_MESSAGE);
                        }
                }
        }//GEN-LAST:event_OpenURLjMenuItemActionPerformed
                
        private void MoveDounQuestionjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MoveDounQuestionjMenuItemActionPerformed
                // Puts questionPanel on show first, so the copy below reads a panel that holds the
                // current question.
                viewQuestion();
                // Moves only when there is a current question, it is not the last one, and there
                // are at least two questions. Example: with 3 questions and index 2, 2 + 1 equals
                // 3, so nothing happens.
                if ((test.getIndex() + 1 != test.getSize()) &
                            (test.getIndex() != -1) &
                            (test.getSize() != 1)) {
                        boolean flag = false;
                        // Only when a question node was selected does the selection follow the
                        // moved question; a selected attributes node stays as it is.
                        if (voprosi.isNodeChild((DefaultMutableTreeNode)jTree1.getLastSelectedPathComponent()))
                                flag = true;
                        // The panel's edits go into the question before moveDoun, so they travel
                        // with it; questionPanel is then reloaded from whichever question test
                        // reports as current after the move.
                        test.getQuestion().copy(questionPanel);
                        test.moveDoun();
                        questionPanel.copy(test.getQuestion());
                        if (flag) {
                                int index = test.getIndex();
                                if (index != -1) {
                                        TreePath tPath = new TreePath(voprosi.getPath());
                                        jTree1.setSelectionPath(tPath.pathByAddingChild(voprosi.getChildAt(index)));
                                }
                        }
                        // updateUI repaints the tree after its nodes were changed directly rather
                        // than through a tree model.
                        jTree1.updateUI();
                        viewMenuQuestion();
                        viewtest();
                }
        }//GEN-LAST:event_MoveDounQuestionjMenuItemActionPerformed
                
        private void MoveUpQuestionjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MoveUpQuestionjMenuItemActionPerformed
                viewQuestion();
                // Mirror of the move-down check: nothing moves for the first question, when there
                // is no current question, or when there is a single question.
                if ((test.getIndex() != 0) &
                            (test.getIndex() != -1) &
                            (test.getSize() != 1)) {
                        boolean flag = false;
                        if (voprosi.isNodeChild((DefaultMutableTreeNode)jTree1.getLastSelectedPathComponent()))
                                flag = true;
                        // Edits are stored in the question before moveUp, and the panel is
                        // reloaded from the current question afterwards.
                        test.getQuestion().copy(questionPanel);
                        test.moveUp();
                        questionPanel.copy(test.getQuestion());
                        if (flag) {
                                int index = test.getIndex();
                                if (index != -1) {
                                        TreePath tPath = new TreePath(voprosi.getPath());
                                        jTree1.setSelectionPath(tPath.pathByAddingChild(voprosi.getChildAt(index)));
                                }
                        }
                        jTree1.updateUI();
                        viewMenuQuestion();
                        viewtest();
                }
        }//GEN-LAST:event_MoveUpQuestionjMenuItemActionPerformed
                
        private void DeljMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_DeljMenuItemActionPerformed
                viewQuestion();
                // Last question: the whole questions branch is removed and voprosi becomes null.
                // position is set to 0 before the attributes node is selected, so the selection
                // listener saves testPanel rather than saving into the removed question. The
                // listener's case 0 shows no panel, so atributExam then shows testPanel.
                if (test.getSize() == 1) {
                        top.remove(voprosi);
                        voprosi = null;
                        test.remove();
                        position = 0;
                        jTree1.setSelectionPath(new TreePath(atributs.getPath()));
                        atributExam(atributs);
                } else {
                        // flag records whether a question node was selected. Only then is the
                        // selection moved to the new current question.
                        boolean flag = false;
                        if (voprosi.isNodeChild((DefaultMutableTreeNode)jTree1.getLastSelectedPathComponent()))
                                flag = true;
                        // The node is removed by the current index before test.remove, while that
                        // index still points at the deleted question.
                        voprosi.remove(test.getIndex());
                        test.remove();
                        // The editor is loaded with the new current question before its node is
                        // selected. The listener's save then writes that question back to itself
                        // instead of the deleted question's panel contents. The following nodes
                        // are relabelled.
                        questionPanel.copy(test.getQuestion());
                        viewTreeQuestion();
                        if (flag) {
                                int index = test.getIndex();
                                if (index != -1) {
                                        TreePath tPath = new TreePath(voprosi.getPath());
                                        jTree1.setSelectionPath(tPath.pathByAddingChild(voprosi.getChildAt(index)));
                                }
                        }
                }
                jTree1.updateUI();
                viewMenuQuestion();
                viewtest();
        }//GEN-LAST:event_DeljMenuItemActionPerformed
                
        /**
         * Answer Insert: addChoice with incerted true goes to Answerts.incert.
         */
        private void IncertjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_IncertjMenuItemActionPerformed
                addChoice(true);
        }//GEN-LAST:event_IncertjMenuItemActionPerformed
                
        /**
         * Deletes the current choice and its node; the later choice nodes are relabelled. The
         * editor is loaded with the new current choice before its node is selected, so the
         * listener's save writes that choice back to itself.
         */
        private void DelAnswerjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_DelAnswerjMenuItemActionPerformed
                Answerts answerts = test.getQuestion().getAnswerts();
                // The question node is looked up by index, and the choice node is removed before
                // answerts.remove, while the choice index still names the deleted choice.
                DefaultMutableTreeNode vopros = (DefaultMutableTreeNode)voprosi.getChildAt(test.getIndex());
                vopros.remove(answerts.getIndex());
                answerts.remove();
                viewTreeChoice(vopros);
                // An index of -1 after the removal is read as no choice left; otherwise viewChoice
                // shows and selects whichever choice is now current.
                if (answerts.getIndex() != -1)
                        viewChoice();
                else {
                        // No choice is left, so the question node is selected. Position 2 would
                        // make the listener save into a choice that no longer exists; position 0
                        // saves testPanel, which holds the test's own values, and shows the
                        // question panel.
                        if (position == 2)
                                position = 0;
                        jTree1.setSelectionPath(new TreePath(vopros.getPath()));
                        jTree1.updateUI();
                        viewMenuQuestion();
                        viewtest();
                }
        }//GEN-LAST:event_DelAnswerjMenuItemActionPerformed
                
        private void NextAnswertjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_NextAnswertjMenuItemActionPerformed
                // saveChoice runs before the index moves, so panel edits go into the choice that
                // was shown. From the question panel, saveChoice does nothing, and the selection
                // that viewChoice makes switches the view to choicePanel through elementExam.
                saveChoice();
                test.getQuestion().getAnswerts().next();
                viewChoice();
        }//GEN-LAST:event_NextAnswertjMenuItemActionPerformed
                
        private void PrevAnswertjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_PrevAnswertjMenuItemActionPerformed
                // Same order as the next-choice item: save, move the choice index, then show and
                // select.
                saveChoice();
                test.getQuestion().getAnswerts().pred();
                viewChoice();
        }//GEN-LAST:event_PrevAnswertjMenuItemActionPerformed
                
        private void FirstAnswertjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_FirstAnswertjMenuItemActionPerformed
                saveChoice();
                test.getQuestion().getAnswerts().first();
                viewChoice();
        }//GEN-LAST:event_FirstAnswertjMenuItemActionPerformed
                
        private void LastAnswertjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_LastAnswertjMenuItemActionPerformed
                saveChoice();
                test.getQuestion().getAnswerts().last();
                viewChoice();
        }//GEN-LAST:event_LastAnswertjMenuItemActionPerformed
                
        /**
         * Choice nodes carry only their number, so a move needs no change in the tree; the
         * selection follows the moved choice.
         */
        private void MoveUpjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MoveUpjMenuItemActionPerformed
                saveChoice();
                test.getQuestion().getAnswerts().moveUp();
                viewChoice();
        }//GEN-LAST:event_MoveUpjMenuItemActionPerformed
                
        private void MoveDownjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MoveDownjMenuItemActionPerformed
                saveChoice();
                test.getQuestion().getAnswerts().moveDoun();
                viewChoice();
        }//GEN-LAST:event_MoveDownjMenuItemActionPerformed
                
        /**
         * Keeps the edits of the panel on show in the test, then opens the viewer on it.
         */
        private void GetEstimatjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_GetEstimatjMenuItemActionPerformed
                savePanel();
                // A new JPESimulator is made for each request and given the current test.
                new JPESimulator().showTest(test);
        }//GEN-LAST:event_GetEstimatjMenuItemActionPerformed
                
        /**
         * Keeps the edits of the panel on show in the test, as viewtest and a save need first.
         */
        private void savePanel() {
                // Does nothing without a test. The panel to read is picked by position; case 2
                // goes through saveChoice, which checks position again.
                if (test != null)
                switch (position) {
                case 0:
                        test.copy(testPanel);
                        break;
                case 1:
                        test.getQuestion().copy(questionPanel);
                        break;
                case 2:
                        saveChoice();
                        break;
                }
        }
                
        /**
         * While a choice is on show, selects the node of the current question. The listener then
         * saves the choice and shows questionPanel loaded with that question, so the Вопрос items
         * go on as they do from the question panel.
         */
        private void viewQuestion() {
                if (position == 2)
                        jTree1.setSelectionPath(new TreePath(
                                ((DefaultMutableTreeNode)voprosi.getChildAt(test.getIndex())).getPath()));
        }
                
        /**
         * Keeps the edits of the choice panel in the current choice. The panel holds them only
         * while it is on show; otherwise it may still hold a choice of another question.
         */
        private void saveChoice() {
                if (position == 2)
                        test.getQuestion().getAnswerts().getChoice().copy(choicePanel);
        }
                
        /**
         * Loads the current choice into choicePanel and selects its node, whose index under the
         * question node is the choice's index.
         */
        private void viewChoice() {
                Answerts answerts = test.getQuestion().getAnswerts();
                choicePanel.copy(answerts.getChoice());
                DefaultMutableTreeNode vopros = (DefaultMutableTreeNode)voprosi.getChildAt(test.getIndex());
                // choicePanel is filled before the node is selected, so when the listener runs
                // with position 2, it copies the panel into the same choice the panel was filled
                // from.
                jTree1.setSelectionPath(new TreePath(
                        ((DefaultMutableTreeNode)vopros.getChildAt(answerts.getIndex())).getPath()));
                jTree1.updateUI();
                viewMenuQuestion();
                viewtest();
        }
                
        /**
         * Relabels the choice nodes of a question node by their positions, after an insert or a
         * delete.
         */
        private void viewTreeChoice(DefaultMutableTreeNode vopros) {
                // Labels are 1-based. Example: after the second of four choices is deleted, the
                // three remaining nodes read Выбор: 1, Выбор: 2 and Выбор: 3.
                for (int j=0; j<vopros.getChildCount(); j++)
                        ((DefaultMutableTreeNode)vopros.getChildAt(j)).setUserObject("Выбор: " + (j+1));
        }
                
        /**
         * Acts only on the atributs node. testPanel is not reloaded here; it holds what
         * showNewTest put there and what the user has typed since.
         */
        private void atributExam(DefaultMutableTreeNode node) {
                if (atributs == node) {
                        position = 0;
                        int DividerLocation = jSplitPane1.getDividerLocation();
                        jSplitPane1.setRightComponent(testPanel);
                        jSplitPane1.setDividerLocation(DividerLocation);
                }
        }
                
        /**
         * getIndex returns -1 for a node that is not a direct child of voprosi, such as atributs
         * or a choice node, so only a question node moves the current index and shows
         * questionPanel. The panel is filled afterwards by viewtest.
         */
        private void voprosExam(DefaultMutableTreeNode node) {
                if (voprosi != null) {
                        int index = voprosi.getIndex(node);
                        if (index != -1) {
                                test.setIndex(index);
                                position = 1;
                                int DividerLocation = jSplitPane1.getDividerLocation();
                                jSplitPane1.setRightComponent(questionPanel);
                                jSplitPane1.setDividerLocation(DividerLocation);
                        }
                }
        }
                
        /**
         * A choice node's parent is a question node, which is a child of voprosi. For a question
         * node the parent is voprosi itself, and for atributs it is top, so those leave everything
         * unchanged. The choice index is the node's position among its siblings.
         */
        private void elementExam(DefaultMutableTreeNode node) {
                if (voprosi != null) {
                        DefaultMutableTreeNode nodeVopros = (DefaultMutableTreeNode)node.getParent();
                        if (voprosi.isNodeChild(nodeVopros)) {
                                test.setIndex(voprosi.getIndex(nodeVopros));
                                position = 2;
                                test.getQuestion().getAnswerts().setIndex(nodeVopros.getIndex(node));
                                int DividerLocation = jSplitPane1.getDividerLocation();
                                jSplitPane1.setRightComponent(choicePanel);
                                jSplitPane1.setDividerLocation(DividerLocation);
                        }
                }
        }
                
        private void jTree1ValueChanged(javax.swing.event.TreeSelectionEvent evt) {//GEN-FIRST:event_jTree1ValueChanged
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)jTree1.getLastSelectedPathComponent();
                // position still names the panel on show before this selection. Each case first
                // saves that panel into the model, then tries the handlers for the other kinds of
                // node; each handler acts only on its own kind and sets position. Example: with
                // questionPanel on show, the user clicks the second choice of the third question;
                // the panel goes into the current question, and elementExam sets question index 2,
                // choice index 1 and position 2.
                switch (position) {
                case 0:
                        test.copy(testPanel);
                        voprosExam(node);
                        elementExam(node);
                        break;
                case 1:
                        test.getQuestion().copy(questionPanel);
                        atributExam(node);
                        elementExam(node);
                        // Clicking another question while questionPanel is on show keeps the same
                        // panel; only the index changes, and viewtest below reloads the panel from
                        // the new question.
                        if (voprosi != null) {
                                int index = voprosi.getIndex(node);
                                if (index != -1)
                                        test.setIndex(index);
                        }
                        break;
                case 2:
                        test.getQuestion().getAnswerts().getChoice().copy(choicePanel);
                        atributExam(node);
                        voprosExam(node);
                        // The same applies to a choice clicked while choicePanel is on show, in
                        // this question or another: both indices move, and viewtest reloads
                        // choicePanel.
                        if (voprosi != null) {
                                DefaultMutableTreeNode nodeVopros = (DefaultMutableTreeNode)node.getParent();
                                if (voprosi.isNodeChild(nodeVopros)) {
                                        test.setIndex(voprosi.getIndex(nodeVopros));
                                        test.getQuestion().getAnswerts().setIndex(nodeVopros.getIndex(node));
                                }
                        }
                        break;
                }
                viewMenuQuestion();
                viewtest();
        }//GEN-LAST:event_jTree1ValueChanged
                
        private void LastjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_LastjMenuItemActionPerformed
                // The four question navigation items follow the same sequence: put questionPanel
                // on show, store its edits, move the index, reload the panel. The tree selection
                // follows in viewMenuQuestion, which selects the new question's node when a
                // question node was selected.
                viewQuestion();
                test.getQuestion().copy(questionPanel);
                test.last();
                questionPanel.copy(test.getQuestion());
                viewMenuQuestion();
                viewtest();
        }//GEN-LAST:event_LastjMenuItemActionPerformed
                
        private void FirstjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_FirstjMenuItemActionPerformed
                viewQuestion();
                test.getQuestion().copy(questionPanel);
                test.first();
                questionPanel.copy(test.getQuestion());
                viewMenuQuestion();
                viewtest();
        }//GEN-LAST:event_FirstjMenuItemActionPerformed
                
        private void PredjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_PredjMenuItemActionPerformed
                viewQuestion();
                test.getQuestion().copy(questionPanel);
                test.pred();
                questionPanel.copy(test.getQuestion());
                viewMenuQuestion();
                viewtest();
        }//GEN-LAST:event_PredjMenuItemActionPerformed
                
        private void NextjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_NextjMenuItemActionPerformed
                viewQuestion();
                // test.next moves to the following question; viewMenuQuestion keeps this item off
                // at the last question.
                test.getQuestion().copy(questionPanel);
                test.next();
                questionPanel.copy(test.getQuestion());
                viewMenuQuestion();
                viewtest();
        }//GEN-LAST:event_NextjMenuItemActionPerformed
                
        private void TestingjRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_TestingjRadioButtonMenuItemActionPerformed
                // Turns off the editing items and stores the panel on show. Navigation items stay
                // as they were, and viewMenuQuestion leaves the editing items off while testing is
                // true.
                testing = true;
                AddAnswerjMenu.setEnabled(false);
                InsertAnswerjMenu.setEnabled(false);
                DeljMenuItem.setEnabled(false);
                AddjMenuItem.setEnabled(false);
                IncertjMenuItem.setEnabled(false);
                DelAnswerjMenuItem.setEnabled(false);
                MoveUpjMenuItem.setEnabled(false);
                MoveDownjMenuItem.setEnabled(false);
                MoveUpQuestionjMenuItem.setEnabled(false);
                MoveDounQuestionjMenuItem.setEnabled(false);
                NewjMenuItem.setEnabled(false);
                SavejMenuItem.setEnabled(false);
                jMenuSaveAs.setEnabled(false);
                savePanel();
                viewtest();
        }//GEN-LAST:event_TestingjRadioButtonMenuItemActionPerformed
                
        /**
         * Editing mode turns the editing items back on; with no test only New comes back. Save
         * returns only when the test has a file name; without one, Save As is the way to store it,
         * and not in an applet, which has no chooser. The move items are left to
         * viewMenuQuestion, which checks where the current question stands.
         */
        private void EditingjRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_EditingjRadioButtonMenuItemActionPerformed
                testing = false;
                NewjMenuItem.setEnabled(true);
                if (test != null) {
                        AddAnswerjMenu.setEnabled(true);
                        InsertAnswerjMenu.setEnabled(true);
                        DeljMenuItem.setEnabled(true);
                        if (fileName != null)
                                SavejMenuItem.setEnabled(true);
                        if (!isApplet())
                                jMenuSaveAs.setEnabled(true);
                        savePanel();
                        viewMenuQuestion();
                        viewtest();
                }
        }//GEN-LAST:event_EditingjRadioButtonMenuItemActionPerformed
                
        private void AddQjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_AddQjMenuItemActionPerformed
                addChoice(false);
        }//GEN-LAST:event_AddQjMenuItemActionPerformed
                
        /**
         * jScrollPaneHelp is reused, so the dialog opens on whichever help page was shown last.
         */
        private void HelpjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_HelpjMenuItemActionPerformed
                Object[] message = new Object[1];
                message[0] = jScrollPaneHelp;
                String[] options = {"Закрыть"};
                JOptionPane.showOptionDialog(
                        getContentPane(),
                        message,
                        "Справка", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.PLAIN_MESSAGE, null,
                    options, options[0]);
        }//GEN-LAST:event_HelpjMenuItemActionPerformed
                
        private void MotifjRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MotifjRadioButtonMenuItemActionPerformed
                try {
                        UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
                        updateComponent();
                        positionView = 2;
                } catch (Exception e) {
                        viewError();
                }
        }//GEN-LAST:event_MotifjRadioButtonMenuItemActionPerformed
                
        /**
         * questionPanel and testPanel are updated on their own, since at most one of them is in
         * the frame's component tree at a time, and the file chooser is not in it at all. In an
         * applet, the applet's tree is updated instead of this frame's.
         */
        private void updateComponent() {
                javax.swing.SwingUtilities.updateComponentTreeUI(questionPanel);
                javax.swing.SwingUtilities.updateComponentTreeUI(testPanel);
                if (!isApplet()) {
                        javax.swing.SwingUtilities.updateComponentTreeUI(this);
                        javax.swing.SwingUtilities.updateComponentTreeUI(jFileChooser1);
                } else {
                        javax.swing.SwingUtilities.updateComponentTreeUI(applet);
                }
        }
                
        private void viewError() {
                // The button group has already selected the item that was clicked, so the switch
                // below moves the selection back to the item positionView names.
                JOptionPane.showMessageDialog(getContentPane(),
                        "При данной конфигурации операционной системы" +
                        "\nпереход в этот режим не возможен", 
                        "Ошибка",
                        JOptionPane.ERROR_MESSAGE);
                // restore the selection of the look and feel that is still active
                switch (positionView) {
                case 0:
                        CrosPlatformjRadioButtonMenuItem.setSelected(true); break;
                case 1:
                        SystemjRadioButtonMenuItem.setSelected(true); break;
                case 2:
                        MotifjRadioButtonMenuItem.setSelected(true); break;
                case 3:
                        WindowsjRadioButtonMenuItem.setSelected(true); break;
                case 4:
                        MacjRadioButtonMenuItem.setSelected(true); break;
                case 5:
                        GtkjRadioButtonMenuItem.setSelected(true); break;
                case 6:
                        MetaljRadioButtonMenuItem.setSelected(true); break;
                }
        }
                
        private void CrosPlatformjRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_CrosPlatformjRadioButtonMenuItemActionPerformed
                try {
                        // A failure here is only printed; no message is shown and the selection is
                        // not changed.
                        UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
                        updateComponent();
                        positionView = 0;
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }//GEN-LAST:event_CrosPlatformjRadioButtonMenuItemActionPerformed
                
        private void SystemjRadioButtonMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_SystemjRadioButtonMenuItemActionPerformed
                try {
                        // getSystemLookAndFeelClassName names the platform's own look and feel; on
                        // success, positionView becomes 1.
                        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                        updateComponent();
                        positionView = 1;
                } catch (Exception e) {
                        viewError();
                }
        }//GEN-LAST:event_SystemjRadioButtonMenuItemActionPerformed
                
        /**
         * The chooser starts in ./exams, relative to the working directory. compressFile is read
         * from the loader after the load, so a later Save writes the file back in the format it
         * was read in. Any load failure shows ERROR_OPEN_MES, and test and fileName keep their
         * previous values.
         */
        private void OpenjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_OpenjMenuItemActionPerformed
                ChekSave(compressFile);
                // Cancelling the chooser returns without loading, although ChekSave has already
                // run.
                if (jFileChooser1.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                        String name = jFileChooser1.getSelectedFile().getAbsolutePath();
                        try {
                                XMLExamLoader xmlExamLoader = new XMLExamLoader();
                                // The loader gets a File built from the absolute path, and
                                // fileName is set only after the load returns.
                                test = xmlExamLoader.loadExam(new File(name));
                                fileName = name;
                                compressFile = xmlExamLoader.getCompressType();
                                showNewTest();
                        } catch (Exception e) {
                                JOptionPane.showMessageDialog(getContentPane(),
                                ERROR_OPEN_MES,
                                "ERROR",
                                JOptionPane.WARNING_MESSAGE);
                        }
                }
        }//GEN-LAST:event_OpenjMenuItemActionPerformed
                
        private void jMenuItemSaveAsXMLActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItemSaveAsXMLActionPerformed
                // Save As with compress false: an uncompressed file, chosen through the chooser.
                Save(false);
        }//GEN-LAST:event_jMenuItemSaveAsXMLActionPerformed
                
        private void SavejMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_SavejMenuItemActionPerformed
                if (test != null) {
                        // Without a file name, Save behaves as Save As in the test's current
                        // format; with one, it writes straight to fileName with no prompt.
                        if (fileName == null)
                                Save(compressFile);
                        else
                                SaveAll(compressFile);
                }
        }//GEN-LAST:event_SavejMenuItemActionPerformed
                
        private void AboutjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_AboutjMenuItemActionPerformed
                Object[] message = new Object[1];
                message[0] = jEditorPaneAbout;
                String[] options = {"Закрыть"};
                JOptionPane.showOptionDialog(
                        getContentPane(),
                        message,
                        "О программе", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.PLAIN_MESSAGE, null,
                    options, options[0]);
        }//GEN-LAST:event_AboutjMenuItemActionPerformed
                
        private void NewjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_NewjMenuItemActionPerformed
                newTest();
        }//GEN-LAST:event_NewjMenuItemActionPerformed
                
        private void ExitjMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ExitjMenuItemActionPerformed
                // ChekSave runs first; the program then exits, whatever was answered or written.
                ChekSave(compressFile);
                System.exit(0);
        }//GEN-LAST:event_ExitjMenuItemActionPerformed
                
        private void showNewTest() {
                // Rebuilds the whole tree for the test now in test: top is the hidden root,
                // atributs is its first child, and voprosi is its second when the test has
                // questions.
                top = new DefaultMutableTreeNode("Тест");
                // A fresh JTree is made on each call, with its own selection listener, and put
                // into jScrollPane2's viewport in place of the previous one.
                jTree1 = new JTree(top);
                jTree1.setRootVisible(false);
                jTree1.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
                    public void valueChanged(javax.swing.event.TreeSelectionEvent evt) {
                        jTree1ValueChanged(evt);
                    }
                });
                jScrollPane2.setViewportView(jTree1);
                atributs = new DefaultMutableTreeNode("Атрибуты экзамена");
                top.add(atributs);
                // position is set to 0 and testPanel is loaded before atributs is selected, so the
                // listener's case 0 copies the new test's own values back into it rather than the
                // previous panel contents.
                position = 0;
                testPanel.copy(test);
                jTree1.setSelectionPath(new TreePath(atributs.getPath()));
                jTree1.updateUI();
                jSplitPane1.setRightComponent(testPanel);
                jSplitPane1.setDividerLocation(200);
                // A current index of -1 is taken to mean no questions. Otherwise one node is added
                // per question, labelled from 1, with one child per choice when getAnswerts is not
                // null. Example: two questions, the first with three choices, give Вопрос №1 with
                // Выбор: 1 to Выбор: 3, and Вопрос №2 with as many children as its own choices.
                if (test.getIndex() != -1) {
                        for (int i=0; i<test.getSize(); i++) {
                                Question question = test.getQuestion(i);
                                // voprosi is created with the first question and expanded, so its
                                // question nodes show.
                                if (i == 0) {
                                        voprosi = new DefaultMutableTreeNode("Вопросы: ");
                                        top.add(voprosi);
                                        DefaultMutableTreeNode vopros = new DefaultMutableTreeNode("Вопрос №" + (i+1));
                                        voprosi.add(vopros);
                                        if (question.getAnswerts() != null)
                                                for (int j=0; j<question.getAnswerts().getSize(); j++)
                                                vopros.add(new DefaultMutableTreeNode("Выбор: " + (j+1)));
                                        jTree1.expandPath(new TreePath(voprosi.getPath()));
                                } else {
                                        DefaultMutableTreeNode vopros = new DefaultMutableTreeNode("Вопрос №" + (i+1));
                                        voprosi.add(vopros);
                                        if (question.getAnswerts() != null)
                                                for (int j=0; j<question.getAnswerts().getSize(); j++)
                                                vopros.add(new DefaultMutableTreeNode("Выбор: " + (j+1)));
                                }
                        }
                        // As with atributs, position is set to 1 and questionPanel is loaded
                        // before the current question node is selected, so the listener's case 1
                        // writes that question back unchanged.
                        position = 1;
                        questionPanel.copy(test.getQuestion());
                        TreePath tPath = new TreePath(voprosi.getPath());
                        jTree1.setSelectionPath(tPath.pathByAddingChild(voprosi.getChildAt(test.getIndex())));
                        jTree1.updateUI();
                        jSplitPane1.setRightComponent(questionPanel);
                        jSplitPane1.setDividerLocation(200);
                } else
                        voprosi = null;
                // The question menus come on only in editing mode, and the save items only in
                // editing mode outside an applet.
                if (!testing)
                        AddAnswerjMenu.setEnabled(true);
                if (!testing)
                        InsertAnswerjMenu.setEnabled(true);
                if ((!testing) & (!isApplet()))
                        SavejMenuItem.setEnabled(true);
                if ((!testing) & (!isApplet()))
                        jMenuSaveAs.setEnabled(true);
                viewMenuQuestion();
                viewtest();
        }
                
        private void newTest() {
                ChekSave(compressFile);
                // A separate TestPanel, hiding the field of the same name, collects the new test's
                // values in the dialog; the shared testPanel is filled from test later, in
                // showNewTest.
                TestPanel testPanel = new TestPanel();
                Object[] message = new Object[1];
                message[0] = testPanel;
                String[] options = {"Создать", "Отмена"};
                int result = JOptionPane.showOptionDialog(
                        getContentPane(),
                        message,
                        "Новый тест", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.PLAIN_MESSAGE, null,
                    options, options[0]);
                // Only Создать, result 0, creates the test; Отмена gives 1 and closing gives -1,
                // and neither changes anything.
                switch (result) {
                case 0:
                        test = new Test();
                        test.copy(testPanel);
                        fileName = null;
                        compressFile = true;
                        showNewTest();
                        // A new test has no file name, so Save is turned off again after
                        // showNewTest enabled it; Save As stays on.
                        SavejMenuItem.setEnabled(false);
                }
        }
                
        private void addChoice(boolean incerted) {
                // The dialog edits a new Choice through a separate ChoicePanel that hides the
                // field; the choice is filled from that panel only on Создать.
                Choice choice = new Choice();
                ChoicePanel choicePanel = new ChoicePanel();
                choicePanel.copy(choice);
                Object[] message = new Object[1];
                message[0] = choicePanel;
                String[] options = {"Создать", "Отмена"};
                int result = JOptionPane.showOptionDialog(
                        getContentPane(),
                        message,
                        "Новый ответ", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.PLAIN_MESSAGE, null,
                    options, options[0]);
                switch (result) {
                case 0:
                        choice.copy(choicePanel);
                        DefaultMutableTreeNode vopros = null;
                        // A choice index of -1 is taken to mean the question has no choices yet.
                        // The choice is added, its node is inserted at the index the choice now
                        // has, and the question node is expanded.
                        if (test.getQuestion().getAnswerts().getIndex() == -1) {
                                test.getQuestion().getAnswerts().add(choice);
                                vopros = (DefaultMutableTreeNode)voprosi.getChildAt(test.getIndex());
                                vopros.insert(
                                        new DefaultMutableTreeNode(
                                                "Выбор: " + (test.getQuestion().getAnswerts().getIndex()+1)),
                                        test.getQuestion().getAnswerts().getIndex());
                                jTree1.expandPath(new TreePath(vopros.getPath()));
                        } else {
                                // Edits of the current choice, while it is on show, are saved
                                // before the add or insert changes the current choice index; the
                                // editor is then reloaded with the new choice.
                                saveChoice();
                                if (incerted)
                                        test.getQuestion().getAnswerts().incert(choice);
                                else
                                        test.getQuestion().getAnswerts().add(choice);
                                this.choicePanel.copy(
                                        test.getQuestion().getAnswerts().getChoice());
                                vopros = (DefaultMutableTreeNode)voprosi.getChildAt(test.getIndex());
                                vopros.insert(
                                        new DefaultMutableTreeNode(
                                                "Выбор: " + (test.getQuestion().getAnswerts().getIndex()+1)),
                                        test.getQuestion().getAnswerts().getIndex());
                                // Relabels the siblings. Example: if the new choice takes index 1
                                // among four, its node is labelled Выбор: 2, and the loop
                                // renumbers all four nodes from 1 to 4, so the old second and
                                // third choices read 3 and 4.
                                viewTreeChoice(vopros);
                        }
                        // Selecting the new choice node runs the listener: it stores the panel
                        // that was on show, elementExam switches to choicePanel, and viewtest
                        // fills that panel from the current choice.
                        jTree1.setSelectionPath(new TreePath(
                                ((DefaultMutableTreeNode)vopros.getChildAt(
                                test.getQuestion().getAnswerts().getIndex())
                                ).getPath()));
                        jTree1.updateUI();
                        viewMenuQuestion();
                        viewtest();
                }
        }
                
        /**
         * Replaces each question node from the current index to the end with a new node labelled
         * by its position and given one child per choice, so labels and choice nodes match the
         * questions after an insert or a delete. Example: after a question is inserted at index 1
         * of four, nodes 1 to 3 are rebuilt as Вопрос №2 to Вопрос №4.
         */
        private void viewTreeQuestion() {
                // renumber the question nodes from the current question onwards
                for (int i=test.getIndex(); i<test.getSize(); i++) {
                        voprosi.remove(i);
                        DefaultMutableTreeNode vopros = new DefaultMutableTreeNode("Вопрос №" + (i+1));
                        voprosi.insert(vopros, i);
                        if (test.getQuestion(i).getAnswerts() != null)
                                for (int j=0; j<test.getQuestion(i).getAnswerts().getSize(); j++)
                                        vopros.add(new DefaultMutableTreeNode("Выбор: " + (j+1)));
                }
        }
                
        private void addQuestion(boolean incerted, int type) {
                // A new question of the given type is edited in a separate QuestionPanel that
                // hides the field; nothing changes unless Добавить is pressed.
                Question question = new Question();
                question.setType(type);
                QuestionPanel questionPanel = new QuestionPanel();
                questionPanel.copy(question);
                Object[] message = new Object[1];
                message[0] = questionPanel;
                String[] options = {"Добавить", "Отменить"};
                int result = JOptionPane.showOptionDialog(
                        getContentPane(),
                        message,
                        "Новый вопрос", JOptionPane.DEFAULT_OPTION,
                    JOptionPane.PLAIN_MESSAGE, null,
                    options, options[0]);
                switch (result) {
                case 0:
                        question.copy(questionPanel);
                        DefaultMutableTreeNode vopros;
                        // First question of the test: voprosi is created under top, after
                        // atributs, with the single node Вопрос №1 at the new current index.
                        if ((test.getIndex() == -1) & (voprosi == null)) {
                                test.add(question);
                                this.questionPanel.copy(test.getQuestion());
                                voprosi = new DefaultMutableTreeNode("Вопросы: ");
                                top.add(voprosi);
                                vopros = new DefaultMutableTreeNode("Вопрос №1");
                                voprosi.insert(vopros, test.getIndex());
                                jTree1.expandPath(new TreePath(voprosi.getPath()));
                        } else {
                                // For a later question, questionPanel is put on show and its edits
                                // are stored in the current question before incert or add moves
                                // the index.
                                viewQuestion();
                                test.getQuestion().copy(this.questionPanel);
                                if (incerted)
                                        test.incert(question);
                                else
                                        test.add(question);
                                this.questionPanel.copy(test.getQuestion());
                                vopros = new DefaultMutableTreeNode("Вопрос №" + (test.getIndex()+1));
                                // The new node goes in at the new current index; viewTreeQuestion
                                // then rebuilds that node and the ones after it with their
                                // positions.
                                voprosi.insert(vopros, test.getIndex());
                                viewTreeQuestion();
                        }
                        // Selecting the new node runs the listener. With position 1, it writes the
                        // just-loaded questionPanel back into the new question; from position 0,
                        // it saves testPanel and switches to questionPanel.
                        jTree1.setSelectionPath(new TreePath(
                                ((DefaultMutableTreeNode)voprosi.getChildAt(test.getIndex())).getPath()));
                        jTree1.updateUI();
                        viewMenuQuestion();
                        viewtest();
                }
        }
                
        private void viewMenuQuestion() {
                // The answer items are turned off first, so none stays on from the choices of the
                // question that was current before; the code below turns on those that apply.
                AddjMenuItem.setEnabled(false);
                IncertjMenuItem.setEnabled(false);
                DelAnswerjMenuItem.setEnabled(false);
                MoveUpjMenuItem.setEnabled(false);
                MoveDownjMenuItem.setEnabled(false);
                PrevAnswertjMenuItem.setEnabled(false);
                NextAnswertjMenuItem.setEnabled(false);
                FirstAnswertjMenuItem.setEnabled(false);
                LastAnswertjMenuItem.setEnabled(false);
                // No current question: the question navigation, move, delete and estimate items
                // are all turned off.
                if (test.getIndex() == -1) {
                        PredjMenuItem.setEnabled(false);
                        FirstjMenuItem.setEnabled(false);
                        NextjMenuItem.setEnabled(false);
                        LastjMenuItem.setEnabled(false);
                        MoveUpQuestionjMenuItem.setEnabled(false);
                        MoveDounQuestionjMenuItem.setEnabled(false);
                        GetEstimatjMenuItem.setEnabled(false);
                        DeljMenuItem.setEnabled(false);
                } else {
                        GetEstimatjMenuItem.setEnabled(true);
                        if (!testing)
                                DeljMenuItem.setEnabled(true);
                        // When a question node is selected, the selection is moved to the node at
                        // the current index; this is how First, Last, Next and Pred move the tree
                        // selection.
                        if (voprosi != null)
                                if (voprosi.isNodeChild((DefaultMutableTreeNode)jTree1.getLastSelectedPathComponent())) {
                                int index = test.getIndex();
                                if (index != -1) {
                                        TreePath tPath = new TreePath(voprosi.getPath());
                                        jTree1.setSelectionPath(tPath.pathByAddingChild(voprosi.getChildAt(index)));
                                }
                        }
                        // Example: index 0 of 3 turns Pred and First off and, in the check below,
                        // Next and Last on; with a single question, all four end up off.
                        if (test.getIndex() == 0) {
                                PredjMenuItem.setEnabled(false);
                                FirstjMenuItem.setEnabled(false);
                                if (!testing)
                                        MoveUpQuestionjMenuItem.setEnabled(false);
                        } else {
                                PredjMenuItem.setEnabled(true);
                                FirstjMenuItem.setEnabled(true);
                                if (!testing)
                                        MoveUpQuestionjMenuItem.setEnabled(true);
                        }
                        if (test.getIndex() + 1 == test.getSize()) {
                                NextjMenuItem.setEnabled(false);
                                LastjMenuItem.setEnabled(false);
                                if (!testing)
                                        MoveDounQuestionjMenuItem.setEnabled(false);
                        } else {
                                NextjMenuItem.setEnabled(true);
                                LastjMenuItem.setEnabled(true);
                                if (!testing)
                                        MoveDounQuestionjMenuItem.setEnabled(true);
                        }
                        // A null getAnswerts leaves the choice items off; otherwise Add and Insert
                        // come on even when there is no current choice.
                        if (test.getQuestion().getAnswerts() != null) {
                                if (!testing)
                                        AddjMenuItem.setEnabled(true);
                                if (!testing)
                                        IncertjMenuItem.setEnabled(true);
                                // Choice navigation mirrors the question checks above, using the
                                // choice index and the choice count.
                                if (test.getQuestion().getAnswerts().getIndex() != -1) {
                                        if (!testing)
                                                DelAnswerjMenuItem.setEnabled(true);
                                        if (test.getQuestion().getAnswerts().getIndex() == 0) {
                                                PrevAnswertjMenuItem.setEnabled(false);
                                                FirstAnswertjMenuItem.setEnabled(false);
                                                if (!testing)
                                                        MoveUpjMenuItem.setEnabled(false);
                                        } else {
                                                PrevAnswertjMenuItem.setEnabled(true);
                                                FirstAnswertjMenuItem.setEnabled(true);
                                                if (!testing)
                                                        MoveUpjMenuItem.setEnabled(true);
                                        }
                                        if (test.getQuestion().getAnswerts().getIndex() + 1 == test.getQuestion().getAnswerts().getSize()) {
                                                NextAnswertjMenuItem.setEnabled(false);
                                                LastAnswertjMenuItem.setEnabled(false);
                                                if (!testing)
                                                        MoveDownjMenuItem.setEnabled(false);
                                        } else {
                                                NextAnswertjMenuItem.setEnabled(true);
                                                LastAnswertjMenuItem.setEnabled(true);
                                                if (!testing)
                                                        MoveDownjMenuItem.setEnabled(true);
                                        }
                                }
                        }
                }
        }
                
        /**
         * Offers to save only when a test exists that has never been given a file name, and not
         * in an applet, where nothing can be saved; a test that already has one is not asked
         * about. Any answer but the first option, including closing the dialog, skips saving.
         * The caller carries on afterwards whether or not anything was written, also when the
         * file chooser is cancelled.
         */
        private void ChekSave(boolean compress) {
                if (test != null)
                        if ((fileName == null) & (!isApplet())) {
                                Object[] message = new Object[1];
                                message[0] = ERROR_NOT_SAVE_MES;
                                String[] options = {"Сохранить", "Нет"};
                                int result = JOptionPane.showOptionDialog(
                                        getContentPane(),
                                        message,
                                        null, JOptionPane.DEFAULT_OPTION, 
                                        JOptionPane.QUESTION_MESSAGE, null,
                                options, options[0]);
                                switch (result) {
                                case 0:
                                        Save(compress);
                                }
                        }
        }
                
        private void Save(boolean compress) {
                if (test != null)
                        if (jFileChooser1.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                                String oldFileName = fileName;
                                boolean saved = false;
                                // fileName is set before writing because SaveAll writes to the
                                // field rather than to a parameter; oldFileName lets it be put
                                // back.
                                fileName = jFileChooser1.getSelectedFile().getAbsolutePath();
                                File f = new File(fileName);
                                if (f.exists()) {
                                        Object[] message = new Object[1];
                                        message[0] = ERROR_EXIST_FILE_MES;
                                        String[] options = {"Заменить", "Нет"};
                                        // The overwrite question starts on Нет. Only Заменить,
                                        // result 0, writes; Нет and closing the dialog leave saved
                                        // false.
                                        int result = JOptionPane.showOptionDialog(
                                                getContentPane(),
                                                message,
                                                null, JOptionPane.DEFAULT_OPTION, 
                                                JOptionPane.WARNING_MESSAGE, null,
                                        options, options[1]);
                                        switch (result) {
                                        case 0:
                                                saved = SaveAll(compress);
                                        }
                                } else saved = SaveAll(compress);
                                // A file that was not written does not become the test's file.
                                if (!saved)
                                        fileName = oldFileName;
                        }
        }
                
        /**
         * Writes the test, with the edits of the panel on show, to fileName and tells whether it
         * did. Save is enabled only after a write succeeds. A failure shows ERROR_SAVE_MES and
         * leaves fileName as it was.
         */
        private boolean SaveAll(boolean compress) {
                try {
                        savePanel();
                        test.saveToFile(fileName, compress);
                        SavejMenuItem.setEnabled(true);
                        return true;
                } catch (Exception e) {
                        JOptionPane.showMessageDialog(getContentPane(),
                        ERROR_SAVE_MES,
                        "ERROR",
                        JOptionPane.WARNING_MESSAGE);
                        return false;
                }
        }
                
        /**
         * Rewrites SostjLabel from position and the current indices, shown 1-based. For position 1
         * it also reloads questionPanel from the current question, and for position 2 choicePanel
         * from the current choice; the tree listener relies on this to fill the panel for a newly
         * selected node. Example: five questions with the second current, three choices with the
         * first current, give Вопрос: количество - 5 текущий - 2 тип - t Ответ: количество - 3
         * текущий - 1, where t is what getType returns.
         */
        private void viewtest() {
                if (test != null) {
                        String str;
                        switch (position) {
                        case 0:
                                SostjLabel.setText("Атрибуты экзамена"); 
                                break;
                        case 1:
                                str = new String();
                                str += "Вопрос: количество - ";
                                str += test.getSize();
                                if (test.getIndex() != -1) {
                                        str += " текущий - ";
                                        str += test.getIndex()+1;
                                        str += " тип - ";
                                        str += test.getQuestion().getType();
                                        questionPanel.copy(test.getQuestion());
                                        Answerts answerts = test.getQuestion().getAnswerts();
                                        // The choice part is added only when the question has
                                        // choices and one of them is current.
                                        if (answerts != null)
                                                if (answerts.getIndex() != -1) {
                                                str += " Ответ: количество - ";
                                                str += answerts.getSize();
                                                str += " текущий - ";
                                                str += answerts.getIndex()+1;
                                        }
                                }
                                SostjLabel.setText(str);
                                break;
                        case 2:
                                str = new String();
                                str += "Вопрос: количество - ";
                                str += test.getSize();
                                if (test.getIndex() != -1) {
                                        str += " текущий - ";
                                        str += test.getIndex()+1;
                                        str += " тип - ";
                                        str += test.getQuestion().getType();
                                        Answerts answerts = test.getQuestion().getAnswerts();
                                        if (answerts != null)
                                                if (answerts.getIndex() != -1) {
                                                str += " Ответ: количество - ";
                                                str += answerts.getSize();
                                                str += " текущий - ";
                                                str += answerts.getIndex()+1;
                                                choicePanel.copy(test.getQuestion().getAnswerts().getChoice());
                                        }
                                }
                                SostjLabel.setText(str);
                                break;
                        }
                }
        }
        private int st = 0;
        /**
         * Null until a test is opened or created; savePanel, viewtest, ChekSave, Save, the Save
         * item and the Editing item test for that.
         */
        private Test test;
        /**
         * Absolute path from Open or a completed Save; null for a new test or one read from an
         * address or a server. Save writes straight to it when it is set, and ChekSave offers to
         * save when it is null.
         */
        private String fileName;
        /**
         * Non-null when running inside an applet; isApplet reads it.
         */
        private JApplet applet;
        private javax.swing.JFileChooser jFileChooser1;
        /**
         * top is the hidden root; atributs is its first child, and voprosi, when not null, is its
         * second. The children of voprosi line up by index with the test's questions, and each
         * question node's children line up with that question's choices; the tree code relies on
         * this match to turn node positions into model indices.
         */
        private DefaultMutableTreeNode top, atributs, voprosi;
        /**
         * Built once in the constructor and reused by the About and Help dialogs.
         */
        private JEditorPane jEditorPaneAbout, jEditorPaneHelp;
        private JScrollPane jScrollPaneHelp;
        /**
         * True in testing mode; viewMenuQuestion and showNewTest then leave the editing items off.
         */
        private boolean testing;
        /**
         * Passed to test.saveToFile as its compress flag; taken from the loader after a load, and
         * true for a new test.
         */
        private boolean compressFile;
        /**
         * The shared panels swapped into jSplitPane1; the dialogs of newTest, addQuestion and
         * addChoice use their own instances.
         */
        private QuestionPanel questionPanel;
        private TestPanel testPanel;
        private ChoicePanel choicePanel;
        /**
         * position is 0 when testPanel is on show, 1 for questionPanel and 2 for choicePanel; it
         * decides which panel savePanel and the tree listener read. positionView is the
         * look-and-feel item, 0 to 6, that viewError reselects.
         */
        private int position, positionView;
        /**
         * Message texts for the open, save, unsaved-test and overwrite dialogs.
         */
        private String
                ERROR_SAVE_MES = "Не могу сохранить файл",
                ERROR_OPEN_MES = "Не могу открыть файл",
                ERROR_NOT_SAVE_MES = "Тест не сохранен\n" +
                        "сохранить его?",
                ERROR_EXIST_FILE_MES = "Файл с таким именем уже существует\n" +
                        "заменить его?",
                TEXT_VOPR_MES = "Введите текст вопроса № ",
                KAT_OCEN_MES = "Введите категорию оценивания № ",
                KATEGOR_YES_NOU_MES = "Хотите использовать несколько\n" +
                        "категорий оценивания?";
        public boolean isApplet() {
                return applet != null;
        }//GEN-BEGIN:variables
        // Variables declaration - do not modify
        private javax.swing.JMenuItem AboutjMenuItem;
        private javax.swing.JMenu AddAnswerjMenu;
        private javax.swing.JMenuItem AddLittleOfManyjMenuItem;
        private javax.swing.JMenuItem AddOneOfManyjMenuItem;
        private javax.swing.JMenuItem AddOpenAnswerjMenuItem;
        private javax.swing.JMenuItem AddjMenuItem;
        private javax.swing.JMenu AnswerjMenu;
        private javax.swing.JRadioButtonMenuItem CrosPlatformjRadioButtonMenuItem;
        private javax.swing.JMenuItem DelAnswerjMenuItem;
        private javax.swing.JMenuItem DeljMenuItem;
        private javax.swing.JRadioButtonMenuItem EditingjRadioButtonMenuItem;
        private javax.swing.JMenuItem ExitjMenuItem;
        private javax.swing.JMenu FilejMenu;
        private javax.swing.JMenuItem FirstAnswertjMenuItem;
        private javax.swing.JMenuItem FirstjMenuItem;
        private javax.swing.JMenuItem GetEstimatjMenuItem;
        private javax.swing.JRadioButtonMenuItem GtkjRadioButtonMenuItem;
        private javax.swing.JMenu HelpjMenu;
        private javax.swing.JMenuItem HelpjMenuItem;
        private javax.swing.JMenuItem IncertjMenuItem;
        private javax.swing.JMenu InsertAnswerjMenu;
        private javax.swing.JMenuItem InsertLittleOfManyjMenuItem;
        private javax.swing.JMenuItem InsertOneOfManyjMenuItem;
        private javax.swing.JMenuItem InsertOpenjMenuItem;
        private javax.swing.JMenuItem LastAnswertjMenuItem;
        private javax.swing.JMenuItem LastjMenuItem;
        private javax.swing.JRadioButtonMenuItem MacjRadioButtonMenuItem;
        private javax.swing.JRadioButtonMenuItem MetaljRadioButtonMenuItem;
        private javax.swing.ButtonGroup ModebuttonGroup;
        private javax.swing.JMenu ModejMenu;
        private javax.swing.JRadioButtonMenuItem MotifjRadioButtonMenuItem;
        private javax.swing.JMenuItem MoveDounQuestionjMenuItem;
        private javax.swing.JMenuItem MoveDownjMenuItem;
        private javax.swing.JMenuItem MoveUpQuestionjMenuItem;
        private javax.swing.JMenuItem MoveUpjMenuItem;
        private javax.swing.JMenuItem NewjMenuItem;
        private javax.swing.JMenuItem NextAnswertjMenuItem;
        private javax.swing.JMenuItem NextjMenuItem;
        private javax.swing.JMenuItem OpenURLjMenuItem;
        private javax.swing.JMenuItem OpenjMenuItem;
        private javax.swing.JMenuItem PredjMenuItem;
        private javax.swing.JMenuItem PrevAnswertjMenuItem;
        private javax.swing.JMenu QustionsjMenu;
        private javax.swing.JMenuItem SavejMenuItem;
        private javax.swing.JLabel SostjLabel;
        private javax.swing.JRadioButtonMenuItem SystemjRadioButtonMenuItem;
        private javax.swing.JRadioButtonMenuItem TestingjRadioButtonMenuItem;
        private javax.swing.JMenu TestjMenu;
        private javax.swing.ButtonGroup ViewbuttonGroup;
        private javax.swing.JMenu ViewjMenu;
        private javax.swing.JRadioButtonMenuItem WindowsjRadioButtonMenuItem;
        /**
         * Placed by the constructor on this frame or, in an applet, on the applet.
         */
        private javax.swing.JMenuBar jMenuBar1;
        private javax.swing.JMenuItem jMenuItemOpenServer;
        private javax.swing.JMenuItem jMenuItemSaveAsGZipXML;
        private javax.swing.JMenuItem jMenuItemSaveAsXML;
        private javax.swing.JMenuItem jMenuItemTestViever;
        private javax.swing.JMenu jMenuSaveAs;
        private javax.swing.JPanel jPanel1;
        private javax.swing.JPanel jPanel2;
        private javax.swing.JScrollPane jScrollPane10;
        /**
         * Left side of jSplitPane1; showNewTest puts each new tree in its viewport.
         */
        private javax.swing.JScrollPane jScrollPane2;
        private javax.swing.JSeparator jSeparator2;
        private javax.swing.JSeparator jSeparator3;
        private javax.swing.JSeparator jSeparator4;
        private javax.swing.JSeparator jSeparator5;
        private javax.swing.JSeparator jSeparator6;
        private javax.swing.JSeparator jSeparator7;
        private javax.swing.JSeparator jSeparator8;
        private javax.swing.JSeparator jSeparator9;
        private javax.swing.JSplitPane jSplitPane1;
        /**
         * Replaced on every call to showNewTest by a new tree with its own listener.
         */
        private javax.swing.JTree jTree1;
        // End of variables declaration//GEN-END:variables
                
}
