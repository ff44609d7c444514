import java.awt.geom.Line2D;

/**
 * An AngularCursor draws a cursor inside the Polar Chart object.
 * An angle in WTG <-> angle in input 
 */
public class AngularCursor {
	private double angleWTG = 0;
	
	/**
	 * Get a cursor object based on a certain angle WTG 
	 * @param angleWTG The angle WTG 
	 */
	public AngularCursor(double angleWTG) 
	{
		this.angleWTG = angleWTG;
	}

	/**
	 * Draw this cursor inside the Polar Chart object (canvas)
	 * @param radius The radius in units 
	 * @return a line tracing the cursor, with (0, 0) its starting point
	 */
	public Line2D drawCursor(double radius) {
		double angleWTL = 0.5 - angleWTG;
		
		Line2D cursor = new Line2D.Double(
				0, 0, radius * Math.cos(angleWTL * 4 * Math.PI), 
				-radius * Math.sin(angleWTL * 4 * Math.PI));

		return cursor;
	}
	
	/**
	 * Set/create the angle of this cursor, counting from the angle of a reference cursor
	 * @param angleToRefWTG The angle (WTG) of this cursor, counting from the angle of a reference cursor  
	 * @param refCursor The reference cursor 
	 */
	public void setCursorAngleToRefWTG(double angleToRefWTG, AngularCursor refCursor) {
		setCursorToAngleWTG(angleToRefWTG + refCursor.getAngleWTG()); 
	}

	/**
	 * Set the angle of this cursor to a certain value (WTG)
	 * @param angle the angle of this cursor (WTG)
	 */
	public void setCursorToAngleWTG(double angle) {
		angle %= 0.5;
		if (angle < 0) {
			angle += 0.5;
		}
		this.angleWTG = angle;
	}

	/** 
	 * Set the angle of this cursor to a certain value (WTL)
	 * @param angle the angle of this cursor (WTL)
	 */
	public void setCursorToAngleWTL(double angle) 
	{
		setCursorToAngleWTG(0.5 - angle);
	}

	/**
	 * Get the angle between this cursor and a reference cursor (WTG)
	 * @param refCursor reference cursor 
	 * @return angle between this cursor and refCursor (WTG)
	 */
	public double getAngleToRefWTG(AngularCursor refCursor) {
		double returnAngle = angleWTG - refCursor.angleWTG;
		returnAngle %= 0.5;
		if (returnAngle < 0) {
			returnAngle += 0.5;
		}
		return returnAngle;
	}

	/**
	 * Get the angle between this cursor and a reference cursor (WTL)
	 * @param ref reference cursor 
	 * @return angle between this cursor and ref (WTL)
	 */
	public double getAngleToRefWTL(AngularCursor ref) {
		double returnAngle = (0.5 - angleWTG) + ref.angleWTG;
		returnAngle %= 0.5;
		if (returnAngle <= 0) {
			returnAngle += 0.5;
		}
		return returnAngle;
	}

	/**
	 * Get the angle of this cursor (WTG)
	 * @return angle of this cursor (WTG)
	 */
	public double getAngleWTG() 
	{
		double returnAngle = this.angleWTG;
		returnAngle %= 0.5;
		if (returnAngle < 0) {
			returnAngle += 0.5;
		}
		return returnAngle;
	}

	/**
	 * Get the angle of this cursor (WTL)
	 * @return angle of this cursor (WTL)
	 */
	public double getAngleWTL() 
	{
		double returnAngle = 0.5 - this.angleWTG;
		returnAngle %= 0.5;
		if (returnAngle <= 0) {
			returnAngle += 0.5;
		}
		return returnAngle;
	}
	
	/**
	 * Get the angleWTL of the corresponding reflection coefficient of the Z point this cursor
	 * @return the angle in rad of the corresponding reflection coefficient for Z
	 */
	public double getAngleOfCorrespondingReflForZInRad() {
		return this.getAngleWTL() * 4 * Math.PI;
	}
	
	/**
	 * Get the angleWTL of the corresponding reflection coefficient of the Y point this cursor
	 * @return the angle in rad of the corresponding reflection coefficient for Y, shifted by pi
	 */
	public double getAngleOfCorrespondingReflForYInRad() {
		return Math.PI + this.getAngleWTL() * 4 * Math.PI;
	}

}
