/*
 * Holds one Smith chart point as an impedance or admittance and converts it between its stored
 * value, the reflection coefficient Γ, wavelength positions, SWR and chart coordinates. The
 * setSmithPointBy… methods change this point in place. addSmithPoint and invertPoint return new
 * points instead. Every getter that takes Z0 normalises through getReNorm/getImNorm. getPosition
 * feeds the three draw methods, which flip y for screen coordinates.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import javax.swing.JOptionPane;

public class SmithPoint {

	/**
	 * Un-normalised real part, kept non-negative by the constructor and setSmithPointByXY;
	 * Double.POSITIVE_INFINITY marks an infinite value, which getRefl, getPosition and invertPoint
	 * handle separately.
	 */
	protected double re;
	protected double im;
	/**
	 * The first character is the Z or Y prefix added by the constructor; invertPoint, drawDetails
	 * and setSmithPointByXY strip it, so a name given to setName should keep it.
	 */
	protected String name;
	private boolean isImpedance;
	/**
	 * This is the same object as Constants.df, not a copy, so separators set by the draw methods
	 * affect every other user of it.
	 */
	protected DecimalFormat df = Constants.df;
	DecimalFormatSymbols symbols = Constants.symbols;
	
	final static String errorReflection = Constants.errorReflection;
	final static String errorNegReValue = Constants.errorNegReValue;
	final static String errorNegReValueWhenAddToSelected = Constants.errorNegReValueWhenAddToSelected;
	
	/**
	 * A negative real part shows a dialog and then throws, while zero is allowed; e.g. name "1" as
	 * an admittance is stored as "Y1".
	 */
	public SmithPoint(String name, double re, double im, boolean isImpedance) {
		if (re<0) {
			JOptionPane.showMessageDialog(null, errorNegReValue, "?", JOptionPane.INFORMATION_MESSAGE);
			throw new IllegalArgumentException(errorNegReValue);
		}
		this.re = re;
		this.im = im;
		this.isImpedance = isImpedance;//if isImpedance = true, the inputs are Impedances, else Admittance
		if (isImpedance) {
			this.name = "Z"+name;
		} else {
			this.name = "Y"+name;
		}
	}
	
	/**
	 * Applies z = Z0(1+Γ)/(1-Γ) to the coordinates, negating them first for an admittance and
	 * storing the inverse of the impedance found. Example: (0, 0) with Z0 = 50 gives Z = 50, or Y
	 * = 0.02 for an admittance.
	 */
	public void setSmithPointByXY(double value1, double value2, double Z0) { //value1, value2 = real and imaginary part of the position in the chart
		//for admittances the position is mirrored through the origin
		
		double reflRe;
		double reflIm;
		
		if (isImpedance) {
			reflRe = value1;
			reflIm = value2;	
		} else {
			reflRe = -value1;
			reflIm = -value2;			
		}

		// |1-Γ|² is zero only at Γ = 1, which becomes an infinite real part instead of a division
		// by zero.
		double denominator = (Math.pow((1-reflRe),2) + Math.pow(reflIm,2));
		
		double rePart;
		double imPart;
		if (denominator == 0) {
			rePart = Double.POSITIVE_INFINITY;
			imPart = 0;
			
		} else {
			// Example: Γ = 0.5 gives (1-0.25)/0.25 = 3, so the real part is 3·Z0.
			rePart = (1 - Math.pow(reflRe,2)-Math.pow(reflIm,2))/denominator*Z0;
			imPart = (2 * reflIm)/denominator*Z0;
		}
		//force small negative Re parts to 0
		if (rePart < 0) {
			rePart = 0;
		}
		// Dropping the prefix stops the temporary point from getting a second one.
		SmithPoint tmpZ = new SmithPoint(name.substring(1), rePart, imPart, true);
		
		if (isImpedance) {
			re = tmpZ.getRe();
			im = tmpZ.getIm();
		} else {
			SmithPoint tmpY = tmpZ.invertPoint();
			re = tmpY.getRe();
			im = tmpY.getIm();
		}
	}	
	
	public void setSmithPointByReflAndReflAngleInDeg(double refl, double reflAngleDeg, double Z0) {
		setSmithPointByReflAndReflAngleInRad(refl, reflAngleDeg*2*Math.PI/360, Z0);
	}
	
	/**
	 * Accepts magnitudes from 0 to 1 inclusive. For an admittance, π is added here and
	 * setSmithPointByXY negates again, so both kinds read the inputs as the impedance's Γ.
	 */
	public void setSmithPointByReflAndReflAngleInRad(double refl, double reflAngle, double Z0) {
		if (refl > 1 || refl < 0) {
			JOptionPane.showMessageDialog(null, errorReflection, "?", JOptionPane.INFORMATION_MESSAGE);
			throw new IllegalArgumentException(errorReflection);
		}
		// Java's % keeps the sign, so a negative angle stays negative, and only exactly 0 or π
		// select the limit branches.
		reflAngle = reflAngle % (2*Math.PI);
		double value1;
		double value2;
		
		if (refl == 1 && reflAngle == 0) {//Handles the limit case for an open.  Works irrespective of Z0.
			if (isImpedance) {
				value1 = 1;
				value2 = 0;
			} else {
				value1 = -1;
				value2 = 0;
			}
		} else if (refl == 1 && reflAngle == Math.PI) {//Handles the limit case for a short.  Works irrespective of Z0.
			if (isImpedance) {
				value1 = -1;
				value2 = 0;
			} else {
				value1 = 1;
				value2 = 0;
			}
		} else {
			if (isImpedance) {
				value1 = (refl)*Math.cos(reflAngle);
				value2 = (refl)*Math.sin(reflAngle);				
			} else {
				value1 = (refl)*Math.cos(Math.PI+reflAngle);
				value2 = (refl)*Math.sin(Math.PI+reflAngle);
			}
		}
		setSmithPointByXY(value1, value2, Z0);
	}
	
	/**
	 * Adds raw values in the same kind and returns a new point, leaving this one unchanged. A
	 * negative sum gets its own message here, and a sum of exactly 0 is accepted.
	 */
	public SmithPoint addSmithPoint(String nameNewPoint, double value1, double value2) {//if zPoint is impedance, value1 = re part Z, value2 = im part Z, if zPoint is admittance,
		//value1 = re part Y, value2 = im part Y.
		//The resulting Re part should not be negative
		double new_re = value1+getRe();
		double new_im = value2+getIm();
		
		if (new_re >= 0) {
			return new SmithPoint(nameNewPoint, new_re, new_im, getIsImpedance());
		} else {
			JOptionPane.showMessageDialog(null, errorNegReValueWhenAddToSelected, "?", JOptionPane.INFORMATION_MESSAGE);
			throw new IllegalArgumentException(errorNegReValueWhenAddToSelected);
		}
	}
	
	/**
	 * Since y = Y·Z0, admittances divide; e.g. Z0 = 50 and value1 = 1 adds 50 Ω to an impedance or
	 * 0.02 to an admittance.
	 */
	public SmithPoint addSmithPointNorm(String nameNewPoint, double value1, double value2, double Z0) {//input values are normalised to Z0
		double value1_denorm;
		double value2_denorm;
		if (getIsImpedance()) {
			value1_denorm = value1*Z0;
			value2_denorm = value2*Z0;			
		} else {//denormalise for admittances, use same function as for Z
			value1_denorm = value1/Z0;
			value2_denorm = value2/Z0;
		}
		return addSmithPoint(nameNewPoint,value1_denorm, value2_denorm);
	}

	public double getRe(){
		return this.re;
	}
	
	public double getReNorm(double Z0){
		if (isImpedance) {
			return this.re/Z0;
		} else {
			return this.re*Z0;
		}
	}
	
	public double getIm(){
		return this.im;
	}
	
	public void setName(String newName) {
		name = newName;
	}
	
	public String getName(){
		return this.name;
	}
	
	public boolean getIsImpedance(){
		return this.isImpedance;
	}
	
	public double getImNorm(double Z0){
		if (isImpedance) {
			return this.im/Z0;
		} else {
			return this.im*Z0;
		}
	}
	
	public double getZ() {			
		return Math.pow((Math.pow(this.re,2) + Math.pow(this.im,2)),0.5);
	}
	
	/**
	 * |z-1|/|z+1| on normalised values; for an admittance, y = 1/z gives the same magnitude. An
	 * infinite real part would give inf/inf = NaN here, hence the early 1. Example: z = 2 gives
	 * 1/3.
	 */
	public double getRefl(double Z0) {
		
		if (re == Double.POSITIVE_INFINITY) {
			return 1;
		} else {
			return Math.pow((Math.pow(this.getReNorm(Z0)-1,2) + Math.pow(this.getImNorm(Z0),2)),0.5)/Math.pow((Math.pow(this.getReNorm(Z0)+1,2) + Math.pow(this.getImNorm(Z0),2)),0.5);			
		}
	}
	
	/**
	 * WTL·720 is arg Γ in [0, 360). An admittance's values give Γ turned by 180°, which the
	 * addition undoes. One subtraction then gives (-180, 180]. Example: z = j gives WTL 0.125, so
	 * 90°.
	 */
	public double getReflAngleInDeg(double Z0) {	
		double returnAngle = getAngleWTL(Z0)*360*2;

		if (!isImpedance) {
			returnAngle = returnAngle + 180;
		}
		
		//bring the angle back into the range up to 180 degrees
		if (returnAngle > 180) {
			returnAngle = returnAngle-360;
		}
		return returnAngle;	
	}
	
	public double getReflAngleInRad(double Z0) {	
		return getReflAngleInDeg(Z0)*2*Math.PI/360;
	}
	
	/**
	 * The atan2 difference is arg((z-1)/(z+1)), the angle of Γ. Dividing by 4π gives wavelengths,
	 * one turn per half wavelength, folded into [0, 0.5). Example: z = j gives 3π/4 - π/4 = π/2,
	 * so 0.125.
	 */
	public double getAngleWTL(double Z0) {
		double returnAngle = ((Math.atan2(this.getImNorm(Z0), this.getReNorm(Z0)-1) - Math.atan2(this.getImNorm(Z0), this.getReNorm(Z0)+1))*0.5/(2*Math.PI));
		returnAngle = returnAngle % 0.5;
		if (returnAngle < 0) {
			returnAngle = returnAngle + 0.5;
		}
		return returnAngle;
	}
	
	/**
	 * Example: WTL 0.125 gives 0.375, and WTL 0 gives 0.5, which % folds back to 0.
	 */
	public double getAngleWTG(double Z0) {
		double returnAngle = 0.5 - getAngleWTL(Z0);
		returnAngle = returnAngle % 0.5;//to get something between 0 and 0.5
		if (returnAngle < 0) {//shift remaining negative values into range
			returnAngle = returnAngle + 0.5;
		}
		return returnAngle;
	}	
	
	/**
	 * At |Γ| = 1 the double division gives positive infinity rather than an exception. Example:
	 * |Γ| = 1/3 gives (4/3)/(2/3) = 2.
	 */
	public double getSWR(double Z0) {
		return (this.getRefl(Z0)+1)/(1-this.getRefl(Z0));
	}
	
	/**
	 * A 10-pixel disc centred on the point; y is negated because screen y grows downward.
	 */
	public Area drawPoint(double scale, double Z0) {
		double x0, y0;
		double[] tmpArray = getPosition(scale, Z0);
	    x0 = tmpArray[0];
	    y0 = tmpArray[1];
		Ellipse2D cir_p = new Ellipse2D.Double(x0*scale-5, -y0*scale-5, 5*2, 5*2);
		return new Area(cir_p);
	}
	
	public void drawLabel(Graphics2D g, double scale, double Z0) {
		
		double x0, y0;
		
		symbols.setDecimalSeparator('.');
		symbols.setGroupingSeparator(' ');
		df.setDecimalFormatSymbols(symbols);

		double[] tmpArray = getPosition(scale, Z0);
		x0 = tmpArray[0];
		y0 = tmpArray[1];
		g.drawString(name, (float) (x0*scale+6), - (float) (y0*scale));
	}
	
	public void drawDetails(Graphics2D g, double scale, double Z0) {
		double x0, y0;
		FontMetrics fm = g.getFontMetrics();
		
		symbols.setDecimalSeparator('.');
		symbols.setGroupingSeparator(' ');
		df.setDecimalFormatSymbols(symbols);

		double[] tmpArray = getPosition(scale, Z0);
		x0 = tmpArray[0];
		y0 = tmpArray[1];
		String sign;
		// df.format already writes the minus sign, so only non-negative parts need an explicit +.
		if (im < 0) {
			sign = " ";
		} else {
			sign = " +";
		}
		String msg1 = name + " = " + df.format(re) + sign+ df.format(im) +"j";
		String msg2 = name.substring(0,1).toLowerCase()+name.substring(1) + " = " + df.format(getReNorm(Z0)) + sign+ df.format(getImNorm(Z0)) +"j";
		String msg3 = "Refl = " + df.format(getRefl(Z0)) + " < " + df.format(getReflAngleInDeg(Z0)) + "\u00B0";
		String msg4 = "SWR = " + df.format(getSWR(Z0));
		
		int width = Math.max(fm.stringWidth(msg1), Math.max(fm.stringWidth(msg2), Math.max(fm.stringWidth(msg3), fm.stringWidth(msg4))));
		Color c = new Color(1f, 1f, 1f, .8f);  // last arg is opacity
		g.setPaint(c);  // draw at said opacity
		// The box starts one font size plus 3 px above the first baseline and is tall enough for
		// four lines.
		g.fillRect((int)(x0*scale+3), (int) (-y0*scale-g.getFont().getSize()-3), width+6, 4*g.getFont().getSize()+6);

		g.setColor(Color.magenta);
		g.drawString(msg1, (float) (x0*scale+6), - (float) (y0*scale));
		g.drawString(msg2, (float) (x0*scale+6), (float) (-y0*scale + g.getFont().getSize()*1));
		g.drawString(msg3, (float) (x0*scale+6), (float) (-y0*scale + g.getFont().getSize()*2));
		g.drawString(msg4, (float) (x0*scale+6), (float) (-y0*scale + g.getFont().getSize()*3));
	}
	
	/**
	 * Returns {x, y} in units of the chart radius. An admittance uses its normalised values as if
	 * they were an impedance, which mirrors it through the origin from the matching impedance.
	 */
	public double[] getPosition(double scale, double Z0) {
		double[] returnArray = new double[2];
		double x0, y0;
		if (this.re == Double.POSITIVE_INFINITY) {
			x0 = 1;
			y0 = 0;
		} else if (this.im == 0) {
			// On the real axis Γ = (r-1)/(r+1); e.g. r = 1 gives the centre and r = 0 gives -1.
			x0 = (this.getReNorm(Z0)-1)/(1+getReNorm(Z0));					
			y0 = 0;
		} else {
			// Of the two {x, y} pairs from intersectionCircle, the second is taken for positive im
			// and the first for negative.
			Circle re_c = new ReCircle(getReNorm(Z0));
			Circle im_c = new ImCircle(getImNorm(Z0));
			double[] tmpArray = re_c.intersectionCircle(im_c);
			double x3a = tmpArray[0];
			double y3a = tmpArray[1];
			double x3b = tmpArray[2];
			double y3b = tmpArray[3];
			if (this.im > 0) {
				x0 = x3b;
				y0 = y3b;
			} else {
				x0 = x3a;
				y0 = y3a;
			}
		}
		returnArray[0] = x0;
		returnArray[1] = y0;
		return returnArray;
	}
	
	/**
	 * Returns 1/value as the other kind. Zero becomes infinite, and a real value becomes 1/re, so
	 * an infinite re with im = 0 gives 0 there and the infinity branch runs only with im nonzero.
	 * Otherwise (re - j·im)/(re²+im²), e.g. 1 + 1j gives 0.5 - 0.5j.
	 */
	public SmithPoint invertPoint() {
		SmithPoint returnPoint;
		if (re == 0 && im == 0) {
			if (isImpedance) {
				returnPoint = new SmithPoint(name.substring(1), Double.POSITIVE_INFINITY, 0, false);
			} else {
				returnPoint = new SmithPoint(name.substring(1), Double.POSITIVE_INFINITY, 0, true);
			}
		} else if (this.im == 0) {
			if (isImpedance) {
				returnPoint = new SmithPoint(name.substring(1), 1.0/re, 0, false);
			} else {
				returnPoint = new SmithPoint(name.substring(1), 1.0/re, 0, true);
			}
		} else if (re == Double.POSITIVE_INFINITY) {
			if (isImpedance) {
				returnPoint = new SmithPoint(name.substring(1), 0, 0, false);
			} else {
				returnPoint = new SmithPoint(name.substring(1), 0, 0, true);
			}	
		} else {
			if (isImpedance) {
				returnPoint = new SmithPoint(name.substring(1), re/(re*re+im*im), -im/(re*re+im*im), false);
			} else {
				returnPoint = new SmithPoint(name.substring(1), re/(re*re+im*im), -im/(re*re+im*im), true);				
			}
		}
		return returnPoint;
	}
}
