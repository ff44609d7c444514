/**
 * An ImCircle is a Circle which represents imaginary values, drawn
 * at Re = 1 (fixed!) and some imaginary value. The drawn circle has
 * the following boundaries:
 * x0 = 1.0
 * y0 = 1 / (im_value)
 * r  = |1 / (im_value)|
 */
public class ImCircle extends Circle 
{
	
	/** 
	 * The constructor to generate a circle, representing an imaginary value in the Polar Chart object
	 * The drawn x0 will always be equal to 1
	 * @param im_value the value of this Im circle
	 */
	public ImCircle(double im_value) 
	{
		super(1.0, 1 / im_value, Math.abs(1 / im_value));
	}
	
	/**
	 * Change the representing imaginary value from this Im Circle.
	 * @param im_value, the value of this Im circle
	 */
	public void setIm(double  im_value)
	{
		y0 = 1 / im_value;
		r = Math.abs(1 / im_value);
	}
	
}
