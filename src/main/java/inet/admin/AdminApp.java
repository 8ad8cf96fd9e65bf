/*
 * Starts the administration program: settings come from a classpath properties file with
 * system-property overrides, and the database source is opened before any window exists. The main
 * window is then built later on the Swing thread, with one tab per BasePanel and a dictionary menu
 * that opens edit dialogs. Every panel reaches the window, the database and the resources through
 * the shared static fields. When the tab selection changes, the previous panel is deactivated and
 * the new one activated. Closing asks each panel to save and then to release itself before the
 * database is closed. Errors go through processError, which logs them and shows a dialog without
 * stopping the program.
 */
package inet.admin;

import inet.admin.db.AdminDataSource;
import inet.admin.gui.AttributeTypeDialog;
import inet.admin.gui.BasePanel;
import inet.admin.gui.FormatDialog;
import inet.admin.gui.FormatsDialog;
import inet.admin.gui.ImportPanel;
import inet.admin.gui.RasterCodesPanel;
import inet.admin.gui.RightPanel;
import inet.admin.gui.UnitsDialog;
import inet.admin.gui.UserGroupPanel;
import inet.admin.util.AdminAppException;
import inet.admin.util.AdminResource;
import inet.common.util.CommonException;

import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * AdminApp - start programu administracyjnego: ustawienia, źródło danych i okno główne
 * (zakładki paneli BasePanel oraz menu słowników).
 */
public class AdminApp {

	/**
	 * The logger is named after the package, not the class.
	 */
	private static final Logger log = Logger.getLogger(AdminApp.class.getPackage().getName());

	/**
	 * Plik ustawień w ścieżce klas; każdy klucz można zastąpić właściwością systemową -Dklucz=wartość
	 */
	private static final String SETTINGS = "/admin.properties";

	/**
	 * Stays null until main opens it; exit() closes it.
	 */
	public static AdminDataSource dataSource = null;

	/**
	 * Stays null until createFrame runs, so showError then opens its dialog with no parent window.
	 */
	public static JFrame frame = null;

	public static AdminResource resource = new AdminResource();

	/**
	 * Ostatnio używany katalog okien wyboru plików
	 */
	public static File currentDirectory = new File(System.getProperty("user.dir"));

	/**
	 * Tryb programisty (ustawienie admin.developerMode): podpowiedzi z identyfikatorami
	 */
	public static boolean developerMode = false;

	/**
	 * Every tab holds a BasePanel; the change listener and exit() cast to it.
	 */
	static JTabbedPane tabbedPane = null;

	/**
	 * Remembers the last activated panel so it can be deactivated when another tab is chosen.
	 */
	private static BasePanel activePanel = null;

	public static void main(String[] args) {
		try {
			Properties settings = loadSettings();
			// A missing key or any value other than "true" (case-insensitive) gives false.
			developerMode = Boolean.parseBoolean(settings.getProperty("admin.developerMode"));
			dataSource = new AdminDataSource(settings.getProperty("admin.db.url"),
					settings.getProperty("admin.db.user"), settings.getProperty("admin.db.password"));
		}
		catch (AdminAppException aae) {
			// bez bazy program nie działa
			log.log(Level.SEVERE, aae.getMessage(), aae);
			// Shown before any frame exists, hence the null parent.
			JOptionPane.showMessageDialog(null, aae.getMessage(), "B\u0142\u0105d", JOptionPane.ERROR_MESSAGE);
			// Exiting here means the window is never scheduled without a database.
			System.exit(1);
		}
		// main returns once the frame is queued on the event thread.
		SwingUtilities.invokeLater(AdminApp::createFrame);
	}

	/**
	 * @return ustawienia z pliku SETTINGS, zastąpione właściwościami systemowymi o tych samych kluczach
	 */
	private static Properties loadSettings() throws AdminAppException {
		Properties settings = new Properties();
		try (InputStream in = AdminApp.class.getResourceAsStream(SETTINGS)) {
			// A missing file makes the stream null, and load then throws NullPointerException,
			// which is why that exception is caught too.
			settings.load(in);
		}
		catch (IOException | NullPointerException e) {
			throw new AdminAppException("Nie mo\u017cna wczyta\u0107 ustawie\u0144 " + SETTINGS + ": " + e, -1);
		}
		// Only keys already present in the file can be overridden. For example, -Dadmin.db.url=x
		// replaces the file's URL, but a system property whose key is absent from the file is
		// ignored.
		for (String key : settings.stringPropertyNames())
			settings.setProperty(key, System.getProperty(key, settings.getProperty(key)));
		return settings;
	}

	/**
	 * Tworzy i pokazuje okno główne.
	 */
	static void createFrame() {
		frame = new JFrame("Administracja");
		// The close button must not dispose the window directly, so it is routed through exit(),
		// which asks the panels to save first.
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				exit();
			}
		});

		tabbedPane = new JTabbedPane();
		// Adding the first tab selects it, so this listener also activates the first panel.
		tabbedPane.addChangeListener(e -> {
			if (activePanel != null)
				activePanel.deactivate();
			activePanel = (BasePanel) tabbedPane.getSelectedComponent();
			if (activePanel != null)
				activePanel.activate();
		});
		addPanel("Import danych", new ImportPanel());
		addPanel("Kody rastrowe", new RasterCodesPanel());
		addPanel("Uprawnienia", new RightPanel());
		addPanel("Grupy u\u017cytkownik\u00f3w", new UserGroupPanel());
		frame.getContentPane().add(tabbedPane);

		JMenuBar menuBar = new JMenuBar();
		JMenu fileMenu = new JMenu("Plik");
		fileMenu.add(menuItem("Zako\u0144cz", e -> exit()));
		menuBar.add(fileMenu);
		JMenu dictMenu = new JMenu("S\u0142owniki");
		dictMenu.add(menuItem("Formaty...", e -> new FormatsDialog().showDialog(true)));
		dictMenu.add(menuItem("Jednostki...", e -> new UnitsDialog().showDialog(true)));
		dictMenu.add(menuItem("Format...", e -> {
			FormatDialog formatDialog = new FormatDialog(frame, "Format");
			formatDialog.pack();
			formatDialog.showDialog();
		}));
		dictMenu.add(menuItem("Typ atrybutu...", e -> {
			AttributeTypeDialog attributeTypeDialog = new AttributeTypeDialog(frame);
			attributeTypeDialog.setLocationRelativeTo(frame);
			attributeTypeDialog.setVisible(true);
		}));
		menuBar.add(dictMenu);
		frame.setJMenuBar(menuBar);

		frame.setSize(900, 650);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	/**
	 * Dodaje panel jako zakładkę okna głównego.
	 */
	private static void addPanel(String title, BasePanel panel) {
		// create() runs before addTab, so the panel is built before the change listener can
		// activate it.
		panel.create();
		tabbedPane.addTab(title, panel);
	}

	private static JMenuItem menuItem(String text, ActionListener listener) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(listener);
		return item;
	}

	/**
	 * Kończy program: panele pytają o zapis zmian, baza jest zamykana.
	 */
	static void exit() {
		// Panels are asked to save and then destroyed, one after another, in tab order.
		for (int i = 0; i < tabbedPane.getTabCount(); i++) {
			BasePanel panel = (BasePanel) tabbedPane.getComponentAt(i);
			panel.askSave();
			panel.destroy();
		}
		// A failure to close the database is only logged, so the program still exits.
		try {
			dataSource.close();
		}
		catch (AdminAppException aae) {
			log.log(Level.WARNING, aae.getMessage(), aae);
		}
		frame.dispose();
		System.exit(0);
	}

	/**
	 * Pokazuje błąd użytkownikowi i zapisuje go w logu; program działa dalej.
	 */
	public static void processError(AdminAppException aae) {
		// The code is appended only when it is non-zero; for example, message "X" with code 23505
		// gives "X [23505]".
		showError(aae.getMessage() + (aae.getCode() != 0 ? " [" + aae.getCode() + "]" : ""), aae);
	}

	/**
	 * Pokazuje błąd użytkownikowi i zapisuje go w logu; program działa dalej.
	 */
	public static void processError(CommonException ce) {
		showError(ce.getMessage(), ce);
	}

	private static void showError(String message, Throwable cause) {
		// Logging happens at once in the caller's thread; only the dialog is deferred.
		log.log(Level.SEVERE, message, cause);
		// okno pokazywane później w wątku Swing, więc wywołujący (także wątek importu) nie czeka
		SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(frame, message, "B\u0142\u0105d", JOptionPane.ERROR_MESSAGE));
	}
}
