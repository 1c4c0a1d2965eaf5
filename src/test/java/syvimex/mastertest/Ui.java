package syvimex.mastertest;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The one test helper: runs actions on the event thread and answers the modal dialogs
 * (JOptionPane, JFileChooser) that they open, one answer a dialog, in order. An exception that
 * the action throws on the event thread fails the test.
 */
public final class Ui {

    /** What to do with one dialog; runs on the event thread. */
    public interface Answer {
        void answer(JDialog dialog) throws Exception;
    }

    private Ui() {
    }

    /** Clicks a menu item or button, answering the dialogs it opens. */
    public static void click(AbstractButton item, Answer... answers) throws Exception {
        run(item::doClick, answers);
    }

    /**
     * Starts the action on the event thread and answers each dialog it opens; fails when a
     * dialog is missing or when one more opens than was answered.
     */
    public static void run(Runnable action, Answer... answers) throws Exception {
        RuntimeException[] thrown = new RuntimeException[1];
        SwingUtilities.invokeLater(() -> {
            try {
                action.run();
            } catch (RuntimeException e) {
                thrown[0] = e;
            }
        });
        for (Answer answer : answers) {
            JDialog dialog = waitForDialog();
            onEdt(() -> {
                answer.answer(dialog);
                return null;
            });
            long end = System.currentTimeMillis() + 10000;
            while (dialog.isShowing() && System.currentTimeMillis() < end)
                Thread.sleep(20);
            assertTrue(!dialog.isShowing(), "the dialog stayed open");
        }
        onEdt(() -> null);
        Thread.sleep(100);
        onEdt(() -> null);
        JDialog extra = onEdt(Ui::showingDialog);
        if (extra != null) {
            String text = message(extra);
            onEdt(() -> {
                extra.dispose();
                return null;
            });
            fail("unexpected dialog: " + text);
        }
        if (thrown[0] != null)
            throw new AssertionError("the action threw", thrown[0]);
    }

    /** Clicks the dialog's button with this text. */
    public static Answer button(String text) {
        return dialog -> button(dialog, text).doClick();
    }

    /** The button with this text inside the container. */
    public static JButton button(Container container, String text) {
        for (JButton button : find(container, JButton.class))
            if (text.equals(button.getText()))
                return button;
        throw new AssertionError("no button " + text);
    }

    /** Types the text into the dialog's first text field, then clicks the button. */
    public static Answer fill(String text, String button) {
        return dialog -> {
            find(dialog, JTextField.class).get(0).setText(text);
            button(button).answer(dialog);
        };
    }

    /** Checks that the message holds the text, then clicks the first button. */
    public static Answer expect(String text) {
        return dialog -> {
            assertTrue(message(dialog).contains(text), message(dialog));
            find(dialog, JButton.class).get(0).doClick();
        };
    }

    /** Picks the file in a file chooser dialog. */
    public static Answer choose(File file) {
        return dialog -> {
            JFileChooser chooser = find(dialog, JFileChooser.class).get(0);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        };
    }

    /** The menu item reached from the menu bar by the captions of the menus and the item. */
    public static JMenuItem item(JMenuBar bar, String... path) {
        List<Component> level = Arrays.asList(bar.getComponents());
        JMenuItem found = null;
        for (String caption : path) {
            found = null;
            for (Component c : level)
                if (c instanceof JMenuItem && caption.equals(((JMenuItem)c).getText()))
                    found = (JMenuItem)c;
            assertTrue(found != null, "no menu item " + caption);
            if (found instanceof JMenu)
                level = Arrays.asList(((JMenu)found).getMenuComponents());
        }
        return found;
    }

    public static JMenuItem item(JFrame frame, String... path) {
        return item(frame.getJMenuBar(), path);
    }

    /** All components of the type inside the container, depth first. */
    public static <T> List<T> find(Container container, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c))
                list.add(type.cast(c));
            if (c instanceof Container)
                list.addAll(find((Container)c, type));
        }
        return list;
    }

    /** A private field of the program's object, for checking the model behind the window. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T)field.get(object);
    }

    public static <T> T onEdt(Callable<T> call) throws Exception {
        Object[] result = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Throwable e) {
                result[1] = e;
            }
        });
        if (result[1] instanceof Exception)
            throw (Exception)result[1];
        if (result[1] instanceof Error)
            throw (Error)result[1];
        @SuppressWarnings("unchecked")
        T value = (T)result[0];
        return value;
    }

    /** The showing window of the type, waiting for it to open. */
    public static <T extends Window> T window(Class<T> type) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    return type.cast(w);
            Thread.sleep(50);
        }
        throw new AssertionError("no window " + type.getSimpleName());
    }

    /** Closes every window the test left open. */
    public static void disposeAll() throws Exception {
        onEdt(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
            return null;
        });
    }

    private static JDialog showingDialog() {
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing())
                return (JDialog)w;
        return null;
    }

    private static JDialog waitForDialog() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            JDialog dialog = onEdt(Ui::showingDialog);
            if (dialog != null)
                return dialog;
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog opened");
    }

    private static String message(JDialog dialog) {
        List<JOptionPane> panes = find(dialog, JOptionPane.class);
        if (panes.isEmpty())
            return dialog.getTitle();
        Object message = panes.get(0).getMessage();
        return message instanceof Object[] ? Arrays.deepToString((Object[])message) : String.valueOf(message);
    }
}
