/**
 * A ReCircle is a Circle which represents Re(al) values, drawn for example
 * at Im = 0 and some Re value
 * 
 */

public class ReCircle extends Circle  
{
	/**
	 * The constructor to generate a circle, representing a Re(al) value in the Polar Chart object
	 * The drawn y0 will always be equal to 0.
	 */
	public ReCircle(double re_value)
	{
		super((re_value) / (1 + re_value), 0.0, 1 / (1 + re_value));
	}
	
	/**
	 * Change the representing Re value from this Re Circle
	 * @param value, the value of this Re circle
	 */
	public void setRe(double value)
	{
		x0 = value / (1 + value);
		y0 = 0;
		r = 1 / (1 + value);  
	}
		
}
