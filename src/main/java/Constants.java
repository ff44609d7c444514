/*
 * Holds package-visible static constants shared by other classes: user-facing error texts, a
 * number format and a version resource bundle, such as errorSWR, which SWRCircle.setSWR shows for
 * values below 1.
 */
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ResourceBundle;

/**
 * A class to organize constants
 */
public class Constants {
	
	static final String jibberish = "Input not valid. \nOnly numbers and a dot as decimal seperator are allowed.";
	/**
	 * Keeps at most six fraction digits and drops trailing zeros, so 1.23456789 formats as
	 * "1.234568".
	 */
	static final DecimalFormat df = new DecimalFormat("#.######");
	/**
	 * Loaded during class initialization, so a missing "version" bundle makes any first use of
	 * Constants fail.
	 */
	static final ResourceBundle rb = ResourceBundle.getBundle("version");
	static final String noPointSelected = "There is no point selected";
	static final String errorNegValue = "Why so negative?";
	static final String errorNegReValue = "The Re part should be positive!";
	static final String errorNegReValueWhenAddToSelected = "The total Re part should be positive!";
	static final String unknownHost = "Unknown Host Exception";
	static final String errorSWR = "Shouldn't the SWR be at least 1?";
	static final String errorReflection = "The reflection should be between 0 and 1";
	static final String errorIntersecting = "The circles are not intersecting or totally intersecting";
	static final String errorZ0 = "Z0 should be bigger than 0.";
	
	// For right displaying use the symbol of the particular locale
	static final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
	
}
