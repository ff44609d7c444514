import javax.swing.JOptionPane;

/**
 *	An SWRCircle is a Circle where you can get/set the SWR value that it represents,
 *  or simply reflection coefficient (r).
 */
public class SWRCircle extends Circle 
{
	
	static final String errorSWR = Constants.errorSWR;
	
	/**
	 * A SWRCircle is centered at (0, 0) with
	 * r = (swr - 1) / (1 + swr). See also the getSWR function
	 * @param value the swr value used to calculate r
	 */
	public SWRCircle(double value) {
		super(0, 0, (value - 1) / (1 + value));
	}
	
	/**
	 * Get the SWR value in this chart object
	 * @return the swr value in this chart object
	 */
	public double getSWR() 
	{
		return (1 + this.r) / (1 - this.r);
	}
	
	/**
	 * Set the SWR value in this chart object
	 * @param SWR The swr value
	 * If swr is smaller than 1, a message is poped up and SWR will not change.
	 */
	public void setSWR(double SWR)
	{
		if(SWR >= 1) 
		{
			this.r = (SWR - 1) / (1 + SWR);
		}
		else
		{
			JOptionPane.showMessageDialog(null, errorSWR,  "?", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	/**
	 * Set the reflection coefficient in this chart object
	 * @param refl The reflection coefficient
	 */
	public void setRefl(double refl) {
		this.r = refl;
	}
	
	/**
	 * Get the reflection coefficient in this chart object
	 * @return The reflection coefficient
	 */
	public double getRefl() 
	{
		return this.r;
	}
	
}
