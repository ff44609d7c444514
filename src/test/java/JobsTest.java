/*
 * Drives each job of the main window through its real controls, using the ui helper inherited from
 * WindowTest, then checks the model and the painted pixels. Model checks read the point list, the
 * selected point and canvas state on the event thread. Pixel checks work in canvas pixels from the
 * fixed chart centre CX, CY with SCALE pixels per chart unit. They count pixels in small squares
 * with Ui.count and loose colour predicates. Most tests first place a point through the add panel,
 * then act on the selected one.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test for each job of the main window, driven through its own controls */
class JobsTest extends WindowTest {

	// the chart centre on the canvas and the pixels of one chart unit, before any zoom
	static final int CX = 290, CY = 280, SCALE = 230;

	/**
	 * Expected strings below are written with this formatter's output, such as 0.447214 with six
	 * decimals.
	 */
	static String df(double value) {
		return Constants.df.format(value);
	}

	/**
	 * Compares the stored, unnormalised Re and Im within 1e-9, using the point's name as the
	 * failure message.
	 */
	static void assertZ(double re, double im, SmithPoint p) {
		assertEquals(re, p.getRe(), 1e-9, p.getName());
		assertEquals(im, p.getIm(), 1e-9, p.getName());
	}

	/**
	 * The colour tests use loose ranges rather than exact RGB values, so antialiased edge pixels
	 * of a line still count.
	 */
	static boolean green(Color c) {
		return c.getGreen() > 200 && c.getRed() < 80 && c.getBlue() < 80;
	}

	static boolean orange(Color c) {
		return c.getRed() > 220 && c.getGreen() > 150 && c.getGreen() < 230 && c.getBlue() < 80;
	}

	static boolean yellow(Color c) {
		return c.getRed() > 200 && c.getGreen() > 200 && c.getBlue() < 80;
	}

	void mouse(int id, int x, int y) throws Exception {
		// A button-1 event with click count 1 is dispatched on the event thread, so the canvas
		// listeners run as they would for a real mouse.
		ui.run(() -> ui.canvas.dispatchEvent(new MouseEvent(ui.canvas, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	void job01StartShowsTheWindowWithTheChart() throws Exception {
		assertEquals(ResourceBundle.getBundle("Bundle").getString("SmithChartForm.title"), Ui.edt(() -> ui.form.getTitle()));
		assertNotNull(Ui.edt(() -> ui.form.getIconImage()));
		assertEquals("50", ui.text("txt_Z0"));
		assertEquals("2", ui.text("txtSWR"));
		assertEquals("0.25", ui.text("txt_Cursor_WTG"));
		assertEquals("100%", ui.text("txtZoom"));
		for (String item : List.of("mDAT", "mPNG", "mPNGSet", "mHelpHelp", "mAbout")) {
			// Every listed menu item must carry an icon 16 pixels wide.
			assertEquals(16, Ui.edt(() -> ((JMenuItem) ui.get(item)).getIcon().getIconWidth()), item);
		}
		Ui.edt(() -> {
			// Sizes and visibility are read on the event thread because the check walks the live
			// component tree.
			checkShowsItsText(ui.form.getContentPane());
			return null;
		});

		BufferedImage chart = ui.paint();
		// An SWR of 2 gives reflection (2−1)/(2+1) = 1/3, so the green circle crosses the right
		// half-axis at CX + 230/3 = 366.
		assertTrue(Ui.count(chart, CX + SCALE / 3, CY, 2, JobsTest::green) > 0, "SWR circle");
		assertTrue(Ui.count(chart, CX + 150, CY, 1, JobsTest::yellow) > 0, "cursor");
		assertTrue(Ui.count(chart, CX - 120, CY, 15, JobsTest::yellow) > 0, "reference cursor");
		// the grid labels are the pixels that change with the label font
		Field labelFont = SmithCanvas2.class.getDeclaredField("labelFont");
		labelFont.setAccessible(true);
		Font font = (Font) labelFont.get(null);
		labelFont.set(null, font.deriveFont(1f));
		BufferedImage noLabels = ui.paint();
		// The font is restored before any assertion, because the field is static and later paints
		// would otherwise use the 1-point font.
		labelFont.set(null, font);
		BufferedImage labels = new BufferedImage(chart.getWidth(), chart.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < chart.getWidth(); x++) {
			for (int y = 0; y < chart.getHeight(); y++) {
				labels.setRGB(x, y, chart.getRGB(x, y) == noLabels.getRGB(x, y) ? 0 : 0xffffff);
			}
		}
		for (double v : new double[] {0.0, 0.2, 0.5, 1.0, 2.0, 5.0}) {
			// Resistance circle v meets the real axis at (v−1)/(v+1), and reactance circles ±v
			// meet the outer circle at ((v²−1)/(v²+1), ±2v/(v²+1)). For v = 1 this gives (0, 0),
			// (0, 1) and (0, −1).
			double[][] spots = {{(v - 1) / (v + 1), 0}, {(v * v - 1) / (v * v + 1), 2 * v / (v * v + 1)}, {(v * v - 1) / (v * v + 1), -2 * v / (v * v + 1)}};
			for (double[] spot : spots) {
				// a label's text starts 6 pixels right of its spot, on the spot's baseline
				int x = (int) Math.round(CX + spot[0] * SCALE) + 13, y = (int) Math.round(CY - spot[1] * SCALE) - 4;
				assertTrue(Ui.count(labels, x, y, 5, Color.WHITE::equals) > 0, "label of " + v + " at " + spot[0] + ", " + spot[1]);
			}
		}
	}

	@Test
	void job02PlacePointsFromValues() throws Exception {
		ui.run(ui.add("Z", "50", "50"));
		SmithPoint z = ui.selected();
		assertEquals("Zname", z.getName());
		// 50 + j50 on Z0 50 is z = 1 + j1. Then Γ = (z−1)/(z+1) = j/(2+j) = 0.2 + j0.4, so |Γ| =
		// √0.2 = 0.447214 at 63.43°, and SWR = (1+0.447)/(1−0.447) = 2.618.
		assertArrayEquals(new double[] {0.2, 0.4}, z.getPosition(SCALE, 50), 1e-9);
		assertEquals("0.447214 < 63.434949 SWR 2.618034", df(z.getRefl(50)) + " < " + df(z.getReflAngleInDeg(50)) + " SWR " + df(z.getSWR(50)));
		ui.run(ui.add("Z", "25", "-25"));
		// z = 0.5 − j0.5 gives Γ = (−0.5−j0.5)/(1.5−j0.5) = −0.2 − j0.4, the mirror of the first
		// point.
		assertArrayEquals(new double[] {-0.2, -0.4}, ui.selected().getPosition(SCALE, 50), 1e-9);
		ui.run(ui.add("z normalised", "1", "1"));
		assertZ(50, 50, ui.selected());
		ui.run(ui.add("y normalised", "1", "1"));
		assertEquals("Yname", ui.selected().getName());
		// A normalised y of 1 + j1 is stored as Y = y/Z0 = 0.02 + j0.02 under the Y prefix.
		assertZ(0.02, 0.02, ui.selected());
		ui.run(ui.add("Y", "0.02", "0.02"));
		assertFalse(ui.selected().getIsImpedance());
		ui.run(ui.add("Z from Refl. coeff.", "0.5", "90"));
		// Γ = j0.5 gives z = (1+j0.5)/(1−j0.5) = 0.6 + j0.8, which is 30 + j40 ohms.
		assertZ(30, 40, ui.selected());
		ui.run(ui.add("Y from Refl. coeff.", "0.5", "90"));
		// The Y entry for the same Γ is 1/(30+j40) = 0.012 − j0.016.
		assertZ(0.012, -0.016, ui.selected());
		ui.run(ui.add("Z(open)", null, null));
		assertArrayEquals(new double[] {1, 0}, ui.selected().getPosition(SCALE, 50));
		ui.run(ui.add("Y(closed)", null, null));
		assertEquals(Double.POSITIVE_INFINITY, ui.selected().getRe());
		assertEquals("Yclosed", ui.selected().getName());
		// Each of the nine adds appended a new point.
		assertEquals(9, ui.points().size());
	}

	@Test
	void job03AddToTheSelectedPoint() throws Exception {
		ui.run(ui.add("Z", "50", "50"));
		ui.run(ui.add("Add Z/Y to selected Z/Y", "0", "-50"));
		// Adding 0 − j50 to 50 + j50 gives 50 + j0. Stepping back to the first point and adding
		// normalised −j1, that is −j50 ohms, gives the same result.
		assertZ(50, 0, ui.selected());
		ui.click("bPrevPoint");
		ui.run(ui.add("Add normalised z/y to selected z/y", "0", "-1"));
		assertZ(50, 0, ui.selected());
		// The two sums were added as new points, leaving the original in place, so three points
		// remain.
		assertEquals(3, ui.points().size());
	}

	@Test
	void job04MoveTheSelectedPointAlongItsSWRCircle() throws Exception {
		ui.run(ui.add("Z", "50", "50"));
		ui.run(ui.add("Move selected WTG along SWR", "0.125", null));
		// Moving 0.125 λ towards the generator turns Γ = 0.2 + j0.4 by 90° clockwise to 0.4 −
		// j0.2. That gives z = 1.4−j0.2 over 0.6+j0.2, which is 2 − j1, so 100 − j50.
		assertZ(100, -50, ui.selected());
		assertEquals("2.618034", ui.text("txtSWR"));
		assertEquals(Math.sqrt(0.2), ui.canvas.getSWRCircle().getRefl(), 1e-12);
		ui.click("bPrevPoint");
		ui.run(ui.add("Move selected WTL along SWR", "0.125", null));
		// Towards the load, Γ turns 90° the other way to −0.4 + j0.2, giving z = 0.4 + j0.2, so 20
		// + j10.
		assertZ(20, 10, ui.selected());
	}

	@Test
	void job05PointWhereTheCursorMeetsTheSWRCircle() throws Exception {
		ui.click("bZCursorSWR");
		// The cursor starts at WTG 0.25 on the right half-axis, where the SWR 2 circle has Γ = 1/3
		// and z = 2, so Z = 100.
		assertZ(100, 0, ui.selected());
		ui.click("bYCursorSWR");
		SmithPoint y = ui.selected();
		assertFalse(y.getIsImpedance());
		assertEquals(2, y.getReNorm(50), 1e-9);
		assertEquals(0, y.getImNorm(50), 1e-9);
	}

	@Test
	void job06InvertTheSelectedPoint() throws Exception {
		ui.run(ui.add("Z", "50", "50"));
		ui.click("bInvert");
		assertEquals("Yname", ui.selected().getName());
		// 1/(50+j50) = (50−j50)/5000 = 0.01 − j0.01.
		assertZ(0.01, -0.01, ui.selected());
	}

	@Test
	void job07RenameAndDeletePoints() throws Exception {
		ui.run(ui.add("Z", "50", "50"));
		// The typed name is kept after the Z prefix. The Rename button below has the same effect
		// as pressing Enter.
		ui.enter("txtNewName", "load");
		assertEquals("Zload", ui.selected().getName());
		ui.run(() -> ((JTextField) ui.get("txtNewName")).setText("line"));
		ui.click("bRename");
		assertEquals("Zline", ui.selected().getName());
		ui.run(ui.add("Z", "25", "0"));
		ui.run(ui.add("Z", "75", "0"));
		ui.click("bDelPoint");
		assertEquals(2, ui.points().size());
		// Deleting the selected last point, 75 ohms, leaves the previous one, 25 ohms, selected.
		assertZ(25, 0, ui.selected());
		ui.click("bDelAll");
		assertTrue(ui.points().isEmpty());
		assertEquals(null, ui.selected());
	}

	@Test
	void job08SelectAPoint() throws Exception {
		// With no points, these buttons must open no dialog; a dialog would block the event thread
		// and make Ui.edt fail.
		ui.click("bNextPoint");
		ui.click("bPrevPoint");
		assertEquals("There is no point selected", Ui.message(() -> ui.click("bSetCursor")));
		ui.run(ui.add("Z", "50", "50"));
		ui.run(ui.add("Z", "25", "-25"));
		// (46, 92) pixels is (0.2, 0.4) chart units times 230, where 50 + j50 is drawn, with
		// screen y pointing down.
		mouse(MouseEvent.MOUSE_PRESSED, CX + 46, CY - 92);
		assertZ(50, 50, ui.selected());
		ui.click("bPrevPoint");
		assertZ(25, -25, ui.selected());
		ui.click("bNextPoint");
		ui.click("bNextPoint");
		// A second Next on the last point keeps it selected instead of wrapping to the first.
		assertZ(25, -25, ui.selected());
		// Pressing where no point lies clears the selection.
		mouse(MouseEvent.MOUSE_PRESSED, CX, CY);
		assertEquals(null, ui.selected());
	}

	@Test
	void job09SetZ0() throws Exception {
		ui.run(ui.add("Z", "50", "50"));
		ui.enter("txt_Z0", "75");
		assertEquals(75, ui.canvas.getZ0());
		// The point keeps its absolute Z; normalised to 75 it reads 50/75 = 0.666667 for both
		// parts.
		assertEquals("0.666667 0.666667", df(ui.selected().getReNorm(75)) + " " + df(ui.selected().getImNorm(75)));
		ui.run(() -> ((JTextField) ui.get("txt_Z0")).setText("100"));
		ui.click("bUpdateZ0");
		assertEquals(100, ui.canvas.getZ0());
	}

	@Test
	void job10Cursor() throws Exception {
		ui.run(ui.add("Z", "50", "50"));
		ui.click("bSetCursor");
		// The two readouts share half a wavelength: 0.161896 + 0.338104 = 0.5. Entering one field
		// rewrites the other in the same way: 0.1 gives 0.4, and 0.3 gives 0.2.
		assertEquals("0.161896", ui.text("txt_Cursor_WTG"));
		assertEquals("0.338104", ui.text("txt_Cursor_WTL"));
		ui.enter("txt_Cursor_WTG", "0.1");
		assertEquals("0.4", ui.text("txt_Cursor_WTL"));
		ui.enter("txt_Cursor_WTL", "0.3");
		assertEquals("0.2", ui.text("txt_Cursor_WTG"));
	}

	@Test
	void job11ReferenceCursor() throws Exception {
		ui.run(ui.add("Z", "50", "50"));
		ui.click("bSetRef");
		assertEquals("0.088104", ui.text("txt_Cursor_WTG"));
		ui.click("bResetRef");
		assertEquals(0, ui.canvas.getRefCursor().getAngleWTG());
		assertEquals("0", ui.text("txt_Cursor_WTG"));
	}

	@Test
	void job12SWRCircle() throws Exception {
		ui.enter("txtSWR", "3");
		// An SWR of 3 gives radius (3−1)/(3+1) = 0.5.
		assertEquals(0.5, ui.canvas.getSWRCircle().getRefl(), 1e-12);
		ui.run(ui.add("Z", "50", "50"));
		// bSetSWR takes the SWR of the selected point, 2.618034 as computed for job02.
		ui.click("bSetSWR");
		assertEquals("2.618034", ui.text("txtSWR"));
	}

	@Test
	void job13RotationCircle() throws Exception {
		ui.click("bROT");
		// at WTL 0 the circle runs through the centre and the right end, its top at (0.5, 0.5)
		assertTrue(Ui.count(ui.paint(), CX + SCALE / 2, CY - SCALE / 2, 2, JobsTest::orange) > 0);
		ui.enter("txt_ROT", "0.125");
		// At WTL 0.125 the sampled spot moves to (−0.5, −0.5) in chart units, which lies on the
		// turned circle.
		assertTrue(Ui.count(ui.paint(), CX - SCALE / 2, CY + SCALE / 2, 2, JobsTest::orange) > 0);
		ui.click("bROT");
		BufferedImage hidden = ui.paint();
		// A radius of CY scans a square around the whole chart, so no orange pixel may remain
		// anywhere near it.
		assertEquals(0, Ui.count(hidden, CX, CY, CY, JobsTest::orange));
	}

	/** The two points an intersection adds, lower one first */
	List<SmithPoint> intersection() throws Exception {
		List<SmithPoint> points = ui.points();
		assertEquals(3, points.size());
		// Index 0 is the original point; subList(1, 3) takes the two added ones, copied so that
		// sorting them leaves the returned list intact.
		List<SmithPoint> added = new java.util.ArrayList<>(points.subList(1, 3));
		added.sort(java.util.Comparator.comparingDouble(SmithPoint::getIm));
		return added;
	}

	@Test
	void job14IntersectSWRCircleWith1PlusJX() throws Exception {
		ui.run(ui.add("Z", "50", "50"));
		ui.click("bIntersectionSWR1plusjX");
		// Points A and B are appended in that order after the selected point.
		assertEquals(List.of("Zopt_A", "Zopt_B"), List.of(ui.points().get(1).getName(), ui.points().get(2).getName()));
		List<SmithPoint> opt = intersection();
		// On the SWR circle of 50 + j50, the r = 1 circle is met at the point itself and at its
		// mirror 50 − j50.
		assertZ(50, -50, opt.get(0));
		assertZ(50, 50, opt.get(1));
	}

	@Test
	void job15IntersectRotationCircleWithResistanceCircle() throws Exception {
		ui.enter("txt_ROT", "0.125");
		ui.run(ui.add("Z", "50", "50"));
		ui.click("bIntersectionRotRe");
		List<SmithPoint> opt = intersection();
		assertZ(50, -100, opt.get(0));
		assertZ(50, 0, opt.get(1));
	}

	@Test
	void job16ZoomAndPan() throws Exception {
		ui.run(() -> ui.canvas.dispatchEvent(new MouseWheelEvent(ui.canvas, MouseEvent.MOUSE_WHEEL, 0, 0, CX, CY, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -1)));
		// One wheel notch towards the user zooms by 10 %: 230 × 1.1 = 253.
		assertEquals(253, ui.canvas.getScale());
		assertEquals("110%", ui.text("txtZoom"));
		ui.click("bResetZoom");
		assertEquals("100%", ui.text("txtZoom"));
		mouse(MouseEvent.MOUSE_PRESSED, 100, 100);
		mouse(MouseEvent.MOUSE_DRAGGED, 110, 105);
		// The offsets read 70 and 55, not just the 10 and 5 pixel drag, so they hold the view's
		// full shift and not only the movement.
		assertEquals(70, ui.canvas.getOffset_x());
		assertEquals(55, ui.canvas.getOffset_y());
	}

	@Test
	void job17ShowComponentsOfTheSelectedPoint() throws Exception {
		ui.run(ui.add("Z", "50", "50"));
		ui.click("bShowComponents");
		assertTrue(ui.canvas.getShowComponents());
		BufferedImage chart = ui.paint();
		// Vtot runs from the left end to the point drawn at (0.2, 0.4), not to its mirror image
		assertTrue(Ui.count(chart, CX + 46 - 12, CY - 92 + 4, 3, JobsTest::orange) > 0);
		assertEquals(0, Ui.count(chart, CX + 46 - 12, CY + 92 - 4, 8, JobsTest::orange));
		// Vf runs from the left end to the centre
		assertTrue(Ui.count(chart, CX - SCALE / 2, CY, 1, c -> c.getRed() > 200 && c.getGreen() < 80) > 0);
	}

	@Test
	void job18ShowTheAngleBetweenReferenceAndCursor() throws Exception {
		// Selecting the item fires the combo box's listener, just as a user's choice would.
		ui.choose("cShowAngle", "Show WTG");
		assertTrue(ui.canvas.getShowWTG());
		assertTrue(Ui.count(ui.paint(), CX, CY, CY, JobsTest::orange) > 0);
		ui.choose("cShowAngle", "Show WTL");
		assertTrue(ui.canvas.getShowWTL());
		assertTrue(Ui.count(ui.paint(), CX, CY, CY, JobsTest::orange) > 0);
		ui.choose("cShowAngle", "None");
		assertEquals(0, Ui.count(ui.paint(), CX, CY, CY, JobsTest::orange));
	}

	@Test
	void job19SaveDAT(@TempDir Path dir) throws Exception {
		ui.run(ui.add("Z", "50", "50"));
		// The chooser is given "points" with no extension; the file is found as points.dat.
		Ui.save(() -> ui.click("mDAT"), dir.resolve("points").toFile());
		List<String> lines = Files.readAllLines(dir.resolve("points.dat"));
		assertEquals("Z0\t50.0", lines.get(0).trim());
		assertEquals("Name\tRE\tIM\tREFL\tREFL ANGLE\tSWR", lines.get(2));
		// In the file the decimals use a comma, unlike the point-separated df strings above, while
		// Re and Im are written without decimals.
		assertEquals("Zname\t50\t50\t0,447214\t63,434949\t2,618034", lines.get(3));
	}

	@Test
	void job20SavePNG(@TempDir Path dir) throws Exception {
		Ui.save(() -> ui.click("mPNG"), dir.resolve("chart").toFile());
		BufferedImage chart = ImageIO.read(dir.resolve("chart.png").toFile());
		assertEquals(ui.canvas.getWidth(), chart.getWidth());
		assertTrue(Ui.count(chart, CX + SCALE / 3, CY, 2, JobsTest::green) > 0);
		// Clearing this option hides the SWR circle, so the second PNG holds no green pixels near
		// the chart.
		ui.click("cCirclesAndCursors");
		Ui.save(() -> ui.click("mPNG"), dir.resolve("pure.png").toFile());
		assertEquals(0, Ui.count(ImageIO.read(dir.resolve("pure.png").toFile()), CX, CY, CY, JobsTest::green));
		File big = dir.resolve("big.png").toFile();
		// An image 40 pixels larger than the canvas has its extra margin filled white, checked at
		// the bottom-right pixel.
		ui.run(() -> ui.canvas.saveCanvas(big, true, false, ui.canvas.getWidth() + 40, ui.canvas.getHeight() + 40));
		BufferedImage image = ImageIO.read(big);
		assertEquals(Color.WHITE.getRGB(), image.getRGB(image.getWidth() - 1, image.getHeight() - 1));
	}

	@Test
	void job21HelpKeepsTheWindowOpen() throws Exception {
		ui.click("mHelpHelp");
		// Opening help must leave the main window displayable.
		assertTrue(Ui.edt(() -> ui.form.isDisplayable()));
	}

	@Test
	void job22About() throws Exception {
		ui.click("mAbout");
		// The dialog is found by polling the showing windows, because the menu action returns
		// before the dialog appears.
		JAbout about = Ui.await(JAbout.class);
		String version = ResourceBundle.getBundle("version").getString("version");
		assertTrue(Ui.edt(() -> texts(about)).containsAll(List.of("Smith chart calculator", "Version " + version)));
		ui.run(() -> Ui.find(about, JButton.class).doClick());
		// The dialog's only button is Close; after the click the dialog must no longer be showing.
		assertFalse(Ui.edt(() -> about.isShowing()));
		ui.run(() -> {
			// Clicking this label is a second way to open the About dialog.
			JLabel label = ui.get("lblGnS");
			label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		});
		assertNotNull(Ui.await(JAbout.class));
	}

	static List<String> texts(java.awt.Container c) {
		// Label texts are collected depth first through nested containers; other components' texts
		// are ignored.
		java.util.ArrayList<String> texts = new java.util.ArrayList<>();
		for (Component child : c.getComponents()) {
			if (child instanceof JLabel) {
				texts.add(((JLabel) child).getText());
			} else if (child instanceof java.awt.Container) {
				texts.addAll(texts((java.awt.Container) child));
			}
		}
		return texts;
	}

	/** Each control shows its whole text inside the window */
	static void checkShowsItsText(Component c) {
		// Only showing components are checked. The arrow button inside a combo box is skipped,
		// since it has no text of its own.
		if (c instanceof JComponent && c.isShowing() && !(c instanceof JButton && c.getParent() instanceof JComboBox)) {
			JComponent jc = (JComponent) c;
			String name = c.getClass().getSimpleName() + " " + c.getName();
			String text = c instanceof JLabel ? ((JLabel) c).getText() : c instanceof AbstractButton ? ((AbstractButton) c).getText()
					: c instanceof JTextField ? ((JTextField) c).getText() : null;
			// The room is the visible width minus the left and right insets, so a clipped or
			// scrolled control counts only what is shown.
			int room = jc.getVisibleRect().width - jc.getInsets().left - jc.getInsets().right;
			if (text != null) {
				assertTrue(jc.getFontMetrics(jc.getFont()).stringWidth(text) <= room, name + " " + text);
			}
			if (c instanceof JComboBox) {
				JComboBox<?> combo = (JComboBox<?>) c;
				for (int i = 0; i < combo.getItemCount(); i++) {
					String item = String.valueOf(combo.getItemAt(i));
					// Each combo item must fit with a 24-pixel allowance on top of its text width.
					assertTrue(jc.getFontMetrics(jc.getFont()).stringWidth(item) + 24 <= room, name + " " + item);
				}
			}
		}
		// Combo boxes are not descended into, since their items were already measured above.
		if (c instanceof java.awt.Container && !(c instanceof JComboBox)) {
			for (Component child : ((java.awt.Container) c).getComponents()) {
				checkShowsItsText(child);
			}
		}
	}
}
