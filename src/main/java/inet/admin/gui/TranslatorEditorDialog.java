/*
 * Shows a TranslatorEditorPanel inside a dialog owned by the main frame AdminApp.frame. The panel
 * sits in the centre, so it takes up the 660×440 window, and a single close button sits below it.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.common.ctrls.BaseDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * TranslatorEditorDialog - okno edytora reguł translacji ({@link TranslatorEditorPanel}).
 * 
 *
 */
public class TranslatorEditorDialog extends BaseDialog {

	private static final long serialVersionUID = 1L;

	public TranslatorEditorDialog() {
		super(AdminApp.frame, "Translacja");
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new TranslatorEditorPanel(), BorderLayout.CENTER);
		JButton closeButton = new JButton("Zamknij");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The dialog does no handling of its own before closing; it only calls
				// BaseDialog's closeDialog.
				closeDialog();
			}
		});
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(closeButton);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setSize(660, 440);
	}
}
