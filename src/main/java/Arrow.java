import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * An Arrow from (x1, y1) to (x2, y2) in the Polar Chart object, in pixels with y pointing up,
 * with its head at (x2, y2) and its label beside its middle, so arrows ending on the
 * same point keep their labels apart.
 */
public class Arrow {

	private static double angleWithLine = Math.toRadians(30);
	private static double barb = 15;

	protected double x1, y1, x2, y2;
	protected Color col;
	protected String label;

	public Arrow(double x1, double y1, double x2, double y2, Color col, String label) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.col = col;
		this.label = label;
	}

	public void drawArrow(Graphics2D g) {
		Color prevColor = g.getColor();
		g.setColor(col);
		g.draw(new Line2D.Double(x1, -y1, x2, -y2));

		double theta = Math.atan2(y2 - y1, x2 - x1);
		g.draw(new Line2D.Double(x2, -y2, x2 - barb * Math.cos(theta + angleWithLine), -(y2 - barb * Math.sin(theta + angleWithLine))));
		g.draw(new Line2D.Double(x2, -y2, x2 - barb * Math.cos(theta - angleWithLine), -(y2 - barb * Math.sin(theta - angleWithLine))));

		g.drawString(label, (float) ((x1 + x2) / 2 + 6), (float) (-(y1 + y2) / 2 - 6));
		g.setColor(prevColor);
	}
}
