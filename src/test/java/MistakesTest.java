/*
 * Feeds the main window wrong inputs and checks two things for each. The dialog must show the
 * expected message, and the points, Z0 or SWR must stay unchanged. Each check goes through
 * Ui.message, which answers the dialog.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The mistakes the main window checks: each shows its message and changes nothing */
class MistakesTest extends WindowTest {

	@Test
	void addPanelRefusesBadValues() throws Exception {
		// None of the refused adds may create a point, including adding to a selection that does
		// not exist.
		assertEquals(Constants.jibberish, Ui.message(ui.add("Z", "abc", "0")));
		assertEquals("The Re part should be positive!", Ui.message(ui.add("Z", "-10", "0")));
		assertEquals("The reflection should be between 0 and 1", Ui.message(ui.add("Z from Refl. coeff.", "1.5", "0")));
		assertEquals("There is no point selected", Ui.message(ui.add("Add Z/Y to selected Z/Y", "0", "-50")));
		assertTrue(ui.points().isEmpty());
		ui.run(ui.add("Z", "50", "50"));
		// A total Re of 50 − 60 = −10 is refused, and the single point stays.
		assertEquals("The total Re part should be positive!", Ui.message(ui.add("Add Z/Y to selected Z/Y", "-60", "0")));
		assertEquals(1, ui.points().size());
	}

	@Test
	void z0RefusesBadValues() throws Exception {
		assertTrue(Ui.message(() -> ui.enter("txt_Z0", "abc")).startsWith("Input not valid"));
		assertEquals("Z0 should be bigger than 0.", Ui.message(() -> ui.enter("txt_Z0", "-5")));
		assertEquals(50, ui.canvas.getZ0());
	}

	@Test
	void swrRefusesValuesBelowOne() throws Exception {
		assertEquals("Shouldn't the SWR be at least 1?", Ui.message(() -> ui.enter("txtSWR", "0.5")));
		assertEquals(2, ui.canvas.getSWRCircle().getSWR(), 1e-12);
	}

	@Test
	void circlesThatDoNotMeetGiveNoPoints() throws Exception {
		// At rotation 0.25, the 150-ohm resistance circle (r = 3) lies apart from the rotation
		// circle.
		ui.enter("txt_ROT", "0.25");
		ui.run(ui.add("Z", "150", "0"));
		assertEquals("The circles are not intersecting or totally intersecting", Ui.message(() -> ui.click("bIntersectionRotRe")));
		assertEquals(1, ui.points().size());
	}
}
