/**
 * RotCircle represents a Rotation circle, drawn in the Polar Chart object 
 *
 */
public class RotCircle extends Circle {

	/**
	 * The angle (WTL) of this Rotation Circle
	 */
	private double angleWTL; 
	
	/**
	 * Constructor: create a rotation object point having angle_WTL
	 * @param angle_WTL The angle of this point in the Chart Object, WTL
	 */
	public RotCircle(double angle_WTL) 
	{
		super(0.5 * Math.cos(angle_WTL * 4 * Math.PI), -0.5 * Math.sin(angle_WTL * 4 * Math.PI), 0.5);
		this.angleWTL = angle_WTL;
	}
	
	/**
	 * Change this rotation circle to another circle, having angle WTL
	 * @param WTL Wavelength to the load, The new angle of this rotated point in the Chart Object, WTL
	 */
	public void setRotatedCircle(double WTL)
	{
		this.angleWTL = WTL;
		x0 = 0.5 * Math.cos(WTL * 4 * Math.PI);
		y0 = -0.5 * Math.sin(WTL * 4 * Math.PI);
		
	}
	
	/**
	 * Get the angle of this rotation circle
	 * @return the angle (WTL) of this Rotation circle
	 */
	public double getRotatedCircleWTL() 
	{
		return this.angleWTL;
	}

}
