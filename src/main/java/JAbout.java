/*
 * Builds a small About dialog that shows the program name and a version string read from a
 * resource bundle. Everything is laid out once in the constructor. The Close button disposes of
 * the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The About dialog: the name of the program and its version from version.properties
 */
public class JAbout extends JDialog {

	static final String programName = "Smith chart calculator";

	public JAbout(Frame parent, boolean modal) {
		super(parent, "About", modal);
		JPanel text = new JPanel(new GridLayout(2, 1));
		text.setBorder(BorderFactory.createEmptyBorder(12, 24, 12, 24));
		text.add(new JLabel(programName, SwingConstants.CENTER));
		// The version text is looked up through Constants.rb under the key "version"; a missing
		// key makes getString throw and the dialog is never built.
		text.add(new JLabel("Version " + Constants.rb.getString("version"), SwingConstants.CENTER));
		JButton bClose = new JButton("Close");
		bClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Disposing releases the dialog's window; for a modal dialog this also returns
				// control to the code that made it visible.
				dispose();
			}
		});
		getContentPane().add(text, BorderLayout.CENTER);
		getContentPane().add(bClose, BorderLayout.SOUTH);
		// pack sizes the dialog to fit the two labels inside their empty border and the button
		// below them.
		pack();
	}
}
