import java.awt.Graphics2D;

/**
 * A SmithLabel is a text drawn at the position of a normalised value in the Polar Chart object,
 * for example the values of the grid circles.
 */
public class SmithLabel extends SmithPoint {

	/**
	 * @param name the text of this label
	 * @param re the normalised Re value where the label is drawn
	 * @param im the normalised Im value where the label is drawn
	 */
	public SmithLabel(String name, double re, double im) {
		super(name, re, im, true);
		this.name = name;
	}

	/**
	 * Draw this label; its values are normalised, so it stays in place whatever Z0 is
	 */
	@Override
	public void drawLabel(Graphics2D g, double scale, double Z0) {
		super.drawLabel(g, scale, 1);
	}
}
