/*
 * Shows a FormatPanel above a single exit button in a BaseDialog. The constructor activates the
 * panel before jbInit builds the content pane. The exit button goes through ok, which stores
 * JOptionPane.OK_OPTION in dialogResult before disposing the dialog.
 */
package inet.admin.gui;

import inet.common.ctrls.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class FormatDialog extends BaseDialog {

	private static final long serialVersionUID = -2670516573806899972L;

	private FormatPanel formatPanel     = new FormatPanel();
	
	private JPanel jPanel1  = new JPanel();
	private JButton exitButton = new JButton();
	
	public FormatDialog(Frame parent, String title) {
		super(parent, title, true);
		
		formatPanel.activate();
		try {
			jbInit();
		} 
		catch (Exception err) {
			// Layout errors are only printed; the dialog is still created.
			err.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		setResizable(false);
		
		exitButton.setText("Wyj\u015bcie");
		exitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exitButton_actionPerformed(e);
			}
		});
		
		getContentPane().add(formatPanel, BorderLayout.CENTER);
		getContentPane().add(jPanel1, BorderLayout.SOUTH);
		
		jPanel1.add(exitButton, null);
	}
	
	public void addNotify() {
		super.addNotify();
		
		// addNotify runs once the dialog becomes displayable, so requesting focus for the panel's
		// value field works only from here onward.
		formatPanel.valueTextField.requestFocus();
	}
	
	/**
	 * Close the dialog with the cancel result
	 */
	protected void cancel()
	{
		dialogResult = JOptionPane.CANCEL_OPTION;
		dispose();
	}

	/**
	 * Close the dialog with the OK result
	 */
	protected void ok()
	{
		dialogResult = JOptionPane.OK_OPTION;
		dispose();
	}


	protected void exitButton_actionPerformed(ActionEvent e) {
		ok();
	}
	
	
}
