/*
 * Tests the chart's geometry and point arithmetic directly on the model classes, with no window.
 * It covers circle intersections, points placed from a position or a reflection, inversion, and
 * how wavelength angles wrap. It also covers the SWR circle's radius.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The rules of the chart that the jobs rest on */
class RulesTest {

	@Test
	void circlesIntersectOnTheirSidesAndRefuseWhenTheyDoNotCross() {
		// seen from the resistance circle, the point above the axis lies left: b for im > 0, a for im < 0
		assertArrayEquals(new double[] {1, 0, 0.2, 0.4}, new ReCircle(1).intersectionCircle(new ImCircle(1)), 1e-12);
		assertArrayEquals(new double[] {0.2, -0.4, 1, 0}, new ReCircle(1).intersectionCircle(new ImCircle(-1)), 1e-12);
		assertTrue(new ReCircle(1).checkIntersectingCircle(new SWRCircle(2)));
		// Touching counts as crossing, because the distance test uses <= and >=.
		assertTrue(new ReCircle(1).checkIntersectingCircle(new RotCircle(0.25)), "touching");
		assertFalse(new ReCircle(3).checkIntersectingCircle(new RotCircle(0.25)), "apart");
		// Resistance circle 0 is the outer circle, and the SWR 2 circle lies wholly inside it.
		assertFalse(new ReCircle(0).checkIntersectingCircle(new SWRCircle(2)), "inside");
		// Same centre and same radius is refused by the d == 0 check in
		// Circle.checkIntersectingCircle.
		assertFalse(new ReCircle(1).checkIntersectingCircle(new RotCircle(0)), "the same circle");
	}

	@Test
	void pointsFromTheirPlaceInTheChart() {
		SmithPoint z = new SmithPoint("", 0, 0, true);
		// The centre is the matched point, Z = Z0 = 50. The right end (1, 0) is the open circuit,
		// with infinite Re.
		z.setSmithPointByXY(0, 0, 50);
		assertArrayEquals(new double[] {50, 0}, new double[] {z.getRe(), z.getIm()}, 1e-9);
		z.setSmithPointByXY(1, 0, 50);
		assertEquals(Double.POSITIVE_INFINITY, z.getRe());
		// an admittance's place is mirrored through the centre
		SmithPoint y = new SmithPoint("", 0, 0, false);
		// Mirrored, (0.2, 0.4) becomes (−0.2, −0.4), that is z = 0.5 − j0.5. Then y = 1/z = 1 +
		// j1, so Y = 0.02 + j0.02.
		y.setSmithPointByXY(0.2, 0.4, 50);
		assertArrayEquals(new double[] {0.02, 0.02}, new double[] {y.getRe(), y.getIm()}, 1e-12);
	}

	@Test
	void pointsFromTheirReflectionWithTheOpenAndShortLimits() {
		SmithPoint z = new SmithPoint("", 0, 0, true);
		z.setSmithPointByReflAndReflAngleInDeg(1, 0, 50);
		assertEquals(Double.POSITIVE_INFINITY, z.getRe());
		z.setSmithPointByReflAndReflAngleInDeg(1, 180, 50);
		assertArrayEquals(new double[] {0, 0}, new double[] {z.getRe(), z.getIm()}, 1e-9);
		// 450° wraps to 90°, so Γ = j0.5 again gives 30 + j40.
		z.setSmithPointByReflAndReflAngleInDeg(0.5, 450, 50);
		assertArrayEquals(new double[] {30, 40}, new double[] {z.getRe(), z.getIm()}, 1e-9);
	}

	@Test
	void invertingTurnsZeroAndInfinityIntoEachOther() {
		SmithPoint y = new SmithPoint("short", 0, 0, true).invertPoint();
		assertFalse(y.getIsImpedance());
		assertEquals(Double.POSITIVE_INFINITY, y.getRe());
		SmithPoint z = y.invertPoint();
		assertTrue(z.getIsImpedance());
		assertEquals("Zshort", z.getName());
		assertEquals(0, z.getRe());
		// 1/25 = 0.04 for a purely real impedance.
		SmithPoint real = new SmithPoint("", 25, 0, true).invertPoint();
		assertEquals(0.04, real.getRe(), 1e-12);
	}

	@Test
	void wavelengthAnglesStayBetweenZeroAndAHalf() {
		SmithPoint above = new SmithPoint("", 50, 50, true);
		// WTL and WTG of one point add to 0.5: 0.088104 + 0.411896.
		assertEquals(0.088104, above.getAngleWTL(50), 1e-6);
		assertEquals(0.411896, above.getAngleWTG(50), 1e-6);
		SmithPoint below = new SmithPoint("", 50, -50, true);
		assertEquals(0.411896, below.getAngleWTL(50), 1e-6);
		assertEquals(-63.434949, below.getReflAngleInDeg(50), 1e-6);
		SmithPoint y = new SmithPoint("", 0.01, -0.01, false);
		// The admittance 1/(50+j50) reports +63.43°, the reflection angle of its impedance, not
		// that of −j0.01.
		assertEquals(63.434949, y.getReflAngleInDeg(50), 1e-6);
	}

	@Test
	void cursorAnglesWrapWithinAHalfWavelength() {
		AngularCursor cursor = new AngularCursor(0);
		AngularCursor ref = new AngularCursor(0);
		// Angles wrap into [0, 0.5): −0.1 becomes 0.4, 0.6 becomes 0.1, and a WTL of 0.2 gives a
		// WTG of 0.3.
		cursor.setCursorToAngleWTG(-0.1);
		assertEquals(0.4, cursor.getAngleWTG(), 1e-12);
		cursor.setCursorToAngleWTG(0.6);
		assertEquals(0.1, cursor.getAngleWTG(), 1e-12);
		cursor.setCursorToAngleWTL(0.2);
		assertEquals(0.3, cursor.getAngleWTG(), 1e-12);
		cursor.setCursorToAngleWTG(0);
		assertEquals(0, cursor.getAngleToRefWTG(ref));
		// At equal angles, the WTG distance is 0 but the WTL distance is a full half wavelength.
		assertEquals(0.5, cursor.getAngleToRefWTL(ref));
		// 0.25 + 0.45 = 0.7 wraps to 0.2.
		cursor.setCursorAngleToRefWTG(0.45, new AngularCursor(0.25));
		assertEquals(0.2, cursor.getAngleWTG(), 1e-12);
	}

	@Test
	void swrCircleRadiusIsTheReflection() {
		SWRCircle circle = new SWRCircle(3);
		assertEquals(0.5, circle.getRefl(), 1e-12);
		circle.setRefl(Math.sqrt(0.2));
		// SWR = (1+√0.2)/(1−√0.2) = 2.618034.
		assertEquals(2.618034, circle.getSWR(), 1e-6);
	}
}
