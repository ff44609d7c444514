import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the main window as a user does: the work runs on the event thread, the form's private
 * controls are read by reflection, and modal dialogs are answered from the test thread.
 */
class Ui {

	interface Action {
		void run() throws Exception;
	}

	final SmithChartForm form;
	final SmithCanvas2 canvas;

	private Ui(SmithChartForm form) throws Exception {
		this.form = form;
		this.canvas = get("smithCanvas");
	}

	/** Starts the program through its main and returns its window */
	static Ui start() throws Exception {
		SmithChartForm.main(new String[0]);
		return new Ui(await(SmithChartForm.class));
	}

	static void closeAll() throws Exception {
		edt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
			return null;
		});
	}

	/** Runs the work on the event thread; fails, naming the dialog, when a dialog blocks it */
	static <T> T edt(Callable<T> work) throws Exception {
		if (SwingUtilities.isEventDispatchThread()) {
			return work.call();
		}
		FutureTask<T> task = new FutureTask<>(work);
		SwingUtilities.invokeLater(task);
		try {
			return task.get(20, TimeUnit.SECONDS);
		} catch (TimeoutException e) {
			throw new AssertionError("blocked by the dialog " + message(() -> { }));
		} catch (ExecutionException e) {
			if (e.getCause() instanceof Error) {
				throw (Error) e.getCause();
			}
			throw (Exception) e.getCause();
		}
	}

	void run(Action action) throws Exception {
		edt(() -> {
			action.run();
			return null;
		});
	}

	@SuppressWarnings("unchecked")
	<T> T get(String name) throws Exception {
		Field f = SmithChartForm.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(form);
	}

	/** Clicks a button or menu item of the form */
	void click(String name) throws Exception {
		run(() -> ((javax.swing.AbstractButton) get(name)).doClick());
	}

	/** Types a text into a field of the form and presses Enter */
	void enter(String name, String text) throws Exception {
		run(() -> {
			JTextField field = get(name);
			field.setText(text);
			field.postActionEvent();
		});
	}

	String text(String name) throws Exception {
		return edt(() -> ((JTextField) get(name)).getText());
	}

	void choose(String combo, String item) throws Exception {
		run(() -> ((JComboBox<?>) get(combo)).setSelectedItem(item));
	}

	/** Places a point through the add point panel */
	Action add(String kind, String value1, String value2) {
		return () -> {
			choose("comboAddPoint", kind);
			if (value1 != null) {
				((JTextField) get("txtAdd1")).setText(value1);
			}
			if (value2 != null) {
				((JTextField) get("txtAdd2")).setText(value2);
			}
			click("bAddPoint");
		};
	}

	ArrayList<SmithPoint> points() throws Exception {
		return edt(() -> new ArrayList<>(canvas.getPoints()));
	}

	SmithPoint selected() throws Exception {
		return edt(() -> canvas.getShowSelected() ? canvas.getPoints().get(canvas.getIndexSelected()) : null);
	}

	BufferedImage paint() throws Exception {
		return edt(() -> {
			BufferedImage img = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
			canvas.paint(img.getGraphics());
			return img;
		});
	}

	/** Counts the pixels within radius of (x, y) whose colour passes the test */
	static int count(BufferedImage img, int x, int y, int radius, Predicate<Color> test) {
		int n = 0;
		for (int i = Math.max(0, x - radius); i <= Math.min(img.getWidth() - 1, x + radius); i++) {
			for (int j = Math.max(0, y - radius); j <= Math.min(img.getHeight() - 1, y + radius); j++) {
				if (test.test(new Color(img.getRGB(i, j)))) {
					n++;
				}
			}
		}
		return n;
	}

	/** Runs the action on the event thread, answers the message dialog it opens, returns its message */
	static String message(Action action) throws Exception {
		JOptionPane pane = answer(action, JOptionPane.class, p -> SwingUtilities.getWindowAncestor(p).dispose());
		return String.valueOf(pane.getMessage());
	}

	/** Runs the action on the event thread and approves the file chooser it opens with file */
	static void save(Action action, java.io.File file) throws Exception {
		answer(action, JFileChooser.class, c -> {
			c.setSelectedFile(file);
			c.approveSelection();
		});
	}

	private static <T extends Component> T answer(Action action, Class<T> type, Consumer<T> reply) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> {
			try {
				action.run();
			} catch (IllegalArgumentException refused) {
				// the program throws after showing why it refuses a value
			} catch (Exception e) {
				throw new RuntimeException(e);
			} finally {
				done.countDown();
			}
		});
		T shown = await(type);
		edt(() -> {
			reply.accept(shown);
			return null;
		});
		if (!done.await(10, TimeUnit.SECONDS)) {
			throw new AssertionError("the dialog did not close");
		}
		return shown;
	}

	/** Waits until a component of this type shows in a window */
	static <T extends Component> T await(Class<T> type) throws Exception {
		for (int i = 0; i < 500; i++) {
			T found = edt(() -> {
				for (Window w : Window.getWindows()) {
					T c = w.isShowing() ? find(w, type) : null;
					if (c != null) {
						return c;
					}
				}
				return null;
			});
			if (found != null) {
				return found;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	static <T extends Component> T find(Component c, Class<T> type) {
		if (type.isInstance(c)) {
			return type.cast(c);
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
