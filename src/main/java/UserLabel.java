/*
 * Creates a chart label whose text is replaced, after the superclass builds it with an empty name,
 * by the local host, user name and current time.
 */
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

import javax.swing.JOptionPane;

public class UserLabel extends SmithLabel {
	
	public UserLabel(double re, double im) {
		super("",re,im);//name is set below from host, user and time
		name = getUser();
	}

	/**
	 * If the host cannot be resolved, a dialog appears and the unknownHost text becomes the name.
	 */
	private String getUser() {
		try {
			InetAddress addr = InetAddress.getLocalHost();
			String username = System.getProperty("user.name");
			Date time = new Date();
			String msg = addr + " " + username + " " + time;
			return msg;
		} catch (UnknownHostException e) {
			JOptionPane.showMessageDialog(null, unknownHost, "?", JOptionPane.INFORMATION_MESSAGE);
			return unknownHost;
		}
	}
	
	final static String unknownHost = Constants.unknownHost;
}
