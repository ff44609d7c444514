/*
 * Draws an arc with an arrowhead just outside the chart's rim, radius scale plus offset, for a
 * move toward the load, labelled with its length in wavelengths. Positions in wavelengths become
 * angles at 720° per wavelength, one full turn per half wavelength. The arc runs counter-clockwise
 * from start to end, with the arrow at the end, and the previous colour is restored afterwards.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class WTLArc {
			
	private static double angleWithArc = Math.toRadians(30);
	private static double barb = 15;

	protected double offset = 1;//used to draw this line just outside the border.
 	protected double startAngleWavelengths;//in lambda
	protected double length;//in lambda
	protected Color col;
	
	public DecimalFormat df = new DecimalFormat("#.######");

	public WTLArc(double startAngleWavelengths, double length, Color col) {
		this.startAngleWavelengths = startAngleWavelengths;
		this.length = length;
		this.col = col;
	}
	
	public void drawWTLArc(Graphics2D g, double scale) {
		
		//force the decimal separator to be point.
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setDecimalSeparator('.');
		symbols.setGroupingSeparator(' ');
		// The separators are set on every draw so the label keeps '.' whatever the locale.
		this.df.setDecimalFormatSymbols(symbols);
		  
		Color prevColor = g.getColor();
		g.setColor(col);
		Arc2D arc = new Arc2D.Double();
		double radius = scale+offset;
		
		double endAngleWavelengths = this.startAngleWavelengths + this.length;


		//twice WTL/WTG per full cycle and for some strange reason twice the angle
		arc.setArcByCenter(0 , 0 ,radius, this.startAngleWavelengths*360.0/(0.5),length*360.0/(0.5), Arc2D.OPEN);
	
		
		g.draw(arc);
		  
		// The tip is kept in chart orientation, with y up, and every drawing call below negates y
		// for the screen.
		Point tip=new Point((int)(radius*Math.cos(endAngleWavelengths*2*2*Math.PI)),(int)(radius*Math.sin(endAngleWavelengths*2*2*Math.PI)) );

		drawArrowHead(g,tip,  col);

		String WTL = this.df.format(this.length) + " WTL";
		
		double width = g.getFontMetrics().getStringBounds(WTL, g).getWidth();
		
		// Example: end = 0.125 gives π/2, so the second branch puts the label left of the tip and
		// above it, at the top of the chart.
		double angleCursor = ((startAngleWavelengths+length)*2*2*Math.PI) %(2*Math.PI);
		if (angleCursor < 0) {
			angleCursor = angleCursor + 2*Math.PI;
		}
		
		double offsetyb = 12;
		double offsetya = 22;
		double offsetx = 10;
		
		// Labels in the upper half sit 12 px above the tip and those in the lower half 22 px
		// below, leaving room under the baseline; the left quadrants shift by the text width.
		if (angleCursor >= 0*Math.PI/2 && angleCursor < 1*Math.PI/2) {
			g.drawString(WTL, (float) (tip.x + offsetx), -(float) (tip.y+offsetyb));
		} else if (angleCursor >= 1*Math.PI/2 && angleCursor < 2*Math.PI/2) {
			g.drawString(WTL, (float) (tip.x -width - offsetx), -(float) (tip.y+offsetyb));
		} else if (angleCursor >= 2*Math.PI/2 && angleCursor < 3*Math.PI/2) {
			g.drawString(WTL, (float) (tip.x - width-offsetx), -(float) (tip.y-offsetya));
		} else {
			g.drawString(WTL, (float) (tip.x+offsetx), -(float) (tip.y-offsetya));
		}
		

		g.setColor(prevColor);
	}
	
	private void drawArrowHead(Graphics2D g2, Point tip, Color color) {
		g2.setPaint(color);
		
		// Tangent angle negated to match chart-up y; the barb ends are flipped back for the screen
		// when drawn.
		double theta = -((startAngleWavelengths+length)*2*2*Math.PI+Math.PI/2);
		
		double x1 = tip.x-this.barb*Math.cos(theta+angleWithArc);
		double x2 = tip.x-this.barb*Math.cos(theta-angleWithArc);

		double y1 = tip.y + this.barb*Math.sin(theta+angleWithArc);
		double y2 = tip.y + this.barb*Math.sin(theta-angleWithArc);
	
		g2.draw(new Line2D.Double(tip.x, -tip.y, x1, -y1));
		g2.draw(new Line2D.Double(tip.x, -tip.y, x2, -y2));
	}
	
}
