package inet.admin.gui;

import inet.common.ctrls.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * ProgressDialog - okno postępu długiej operacji wykonywanej w osobnym wątku: komunikat główny,
 * komunikat szczegółowy, pasek postępu i przycisk Stop, który wysyła do słuchaczy polecenie
 * "stop". Metody zmieniające treść można wołać z wątku operacji.
 * 
 *
 */
public class ProgressDialog extends BaseDialog {

	private static final long serialVersionUID = 1L;

	private JLabel mainMessageLabel = new JLabel(" ");
	private JLabel secondaryMessageLabel = new JLabel(" ");
	private JProgressBar progressBar = new JProgressBar();
	private JButton stopButton = new JButton("Stop");
	private volatile int progressValue = 0;
	private volatile int progressMaximum = 0;
	private final AtomicBoolean updatePending = new AtomicBoolean(false);

	/**
	 * Konstruktor
	 * 
	 * @param	owner	okno nadrzędne
	 * @param	title	tytuł
	 * @param	message	komunikat główny
	 */
	public ProgressDialog(Frame owner, String title, String message) {
		super(owner, title);
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		mainMessageLabel.setText(message);
		progressBar.setStringPainted(true);
		stopButton.setActionCommand("stop");
		JPanel messagesPanel = new JPanel(new GridLayout(3, 1, 5, 5));
		messagesPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
		messagesPanel.add(mainMessageLabel);
		messagesPanel.add(secondaryMessageLabel);
		messagesPanel.add(progressBar);
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(stopButton);
		getContentPane().add(messagesPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setSize(420, 160);
	}

	/**
	 * @param	listener	słuchacz przycisku Stop (polecenie "stop")
	 */
	public void addActionListener(ActionListener listener) {
		stopButton.addActionListener(listener);
	}

	/**
	 * @param	message	komunikat główny
	 */
	public void setMainMessage(String message) {
		mainMessageLabel.setText(message);
	}

	/**
	 * @param	message	komunikat szczegółowy
	 */
	public void setSecondaryMessage(String message) {
		secondaryMessageLabel.setText(message);
	}

	/**
	 * Ustawia pasek postępu. Zmiany z wątku operacji trafiają do wątku zdarzeń najwyżej jedną
	 * oczekującą aktualizacją, więc nie opóźniają obsługi przycisku Stop.
	 * 
	 * @param	value		wykonana liczba kroków
	 * @param	maximum		liczba wszystkich kroków; 0 lub mniej - postęp nieokreślony
	 */
	public void setProgress(int value, int maximum) {
		progressValue = value;
		progressMaximum = maximum;
		if (updatePending.compareAndSet(false, true)) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					updatePending.set(false);
					progressBar.setIndeterminate(progressMaximum <= 0);
					progressBar.setStringPainted(progressMaximum > 0);
					progressBar.setMaximum(Math.max(progressMaximum, 0));
					progressBar.setValue(progressValue);
				}
			});
		}
	}

	/**
	 * Zamyka dialog. Zamknięcie odbywa się w wątku zdarzeń, więc można je wołać z wątku operacji
	 * także przed pokazaniem dialogu (wołanego w wątku zdarzeń).
	 */
	public void dispose() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ProgressDialog.super.dispose();
			}
		});
	}
}
