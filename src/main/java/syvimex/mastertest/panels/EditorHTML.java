package syvimex.mastertest.panels;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Two tabs over the same text: a read-only HTML preview first and a plain-text editor second.
 * getText always reads the editor.
 */
public class EditorHTML extends JTabbedPane{
    public EditorHTML() {
        super();
        jEditorPaneText=new JEditorPane();
        jScrollPaneText.setViewportView(jEditorPaneText);
        jScrollPaneHTML=new JScrollPane();
        jEditorPaneHTML=new JEditorPane();
        jScrollPaneHTML.setViewportView(jEditorPaneHTML);
        jEditorPaneHTML.setContentType("text/html");
        jEditorPaneHTML.setEditable(false);
        addTab("HTML - предпросмотр",jScrollPaneHTML);
        addTab("Текст - редактирование",jScrollPaneText);
        addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent evt) {
                jTabbedPane1StateChanged(evt);
            }
        });
        htmlPosition=0;
    }
    private int htmlPosition;
    /**
     * Runs on every tab switch. It re-renders the preview from the editor text and carries the
     * preview's caret, and with it the scroll position, over to the new content; past the end of
     * a shorter content it stops at the end.
     */
    private void jTabbedPane1StateChanged(ChangeEvent evt) {
        htmlPosition=jEditorPaneHTML.getCaretPosition();
        jEditorPaneHTML.setText(jEditorPaneText.getText());
        jEditorPaneHTML.setCaretPosition(Math.min(htmlPosition, jEditorPaneHTML.getDocument().getLength()));
    }

    /**
     * Initialised at declaration so it already exists when the constructor body puts the editor
     * into it.
     */
    private JScrollPane jScrollPaneText=new JScrollPane();
    private JScrollPane jScrollPaneHTML;
    private JEditorPane jEditorPaneText;
    private JEditorPane jEditorPaneHTML;
    
    public String getText(){
        return jEditorPaneText.getText();
    }
    
    public void setText(String text){
        if (text!=null) {
            jEditorPaneText.setText(new String(text));
            jEditorPaneHTML.setText(new String(text));
        } else {
            jEditorPaneText.setText(new String());
            jEditorPaneHTML.setText(new String());
        }
        jEditorPaneText.setCaretPosition(0);
        jEditorPaneHTML.setCaretPosition(0);
    }
}
