import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/**
 * A Circle in the Polar Chart object, in chart units: the outer circle of the
 * chart is the unit circle centred at (0, 0), with y pointing up.
 */
public class Circle {

	protected double x0;
	protected double y0;
	protected double r;

	/**
	 * Create a circle centred at (x0, y0) with radius r, in chart units
	 */
	public Circle(double x0, double y0, double r) {
		this.x0 = x0;
		this.y0 = y0;
		this.r = r;
	}

	public double getR() {
		return this.r;
	}

	public void setR(double r) {
		this.r = r;
	}

	/**
	 * Get this circle in the pixel frame of the canvas: origin at the chart centre,
	 * screen y pointing down, so y0 is negated.
	 * @param scale pixels per chart unit
	 */
	public Ellipse2D getEllipse(double scale) {
		return new Ellipse2D.Double((x0 - r) * scale, (-y0 - r) * scale, 2 * r * scale, 2 * r * scale);
	}

	/**
	 * Draw this circle in the current colour
	 */
	public void drawCircle(Graphics2D g2, double scale) {
		g2.draw(getEllipse(scale));
	}

	/**
	 * Draw this circle in colour col
	 */
	public void drawCircle(Graphics2D g2, double scale, Color col) {
		g2.setColor(col);
		drawCircle(g2, scale);
	}

	/**
	 * Get the two points where this circle and another one cross.
	 * Seen from this circle's centre towards the other's, point a lies on the
	 * right-hand side and point b on the left-hand side.
	 * @param other the other circle
	 * @return {xa, ya, xb, yb}
	 */
	public double[] intersectionCircle(Circle other) {
		double dx = other.x0 - x0;
		double dy = other.y0 - y0;
		double d = Math.hypot(dx, dy);
		// distance from this centre to the chord, and half the chord
		double a = (r * r - other.r * other.r + d * d) / (2 * d);
		double h = Math.sqrt(r * r - a * a);
		double xm = x0 + a * dx / d;
		double ym = y0 + a * dy / d;
		return new double[] {xm + h * dy / d, ym - h * dx / d, xm - h * dy / d, ym + h * dx / d};
	}

	/**
	 * Check that this circle and another one cross: false when they lie apart,
	 * when one lies inside the other, or when they coincide.
	 */
	public boolean checkIntersectingCircle(Circle other) {
		double d = Math.hypot(other.x0 - x0, other.y0 - y0);
		if (d == 0 && r == other.r) {
			return false;
		}
		return d <= r + other.r && d >= Math.abs(r - other.r);
	}
}
