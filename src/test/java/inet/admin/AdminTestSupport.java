package inet.admin;

import inet.admin.db.AdminDataSource;

import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Pomoc testów programu: baza w pamięci ze schematem programu, działania w wątku Swing,
 * odpowiedź na okno JOptionPane i odczyt pól prywatnych.
 */
public class AdminTestSupport {

	public interface Action {
		void run() throws Exception;
	}

	private static int databases = 0;

	/**
	 * @return źródło danych na nowej bazie H2 w pamięci (ze schematem programu)
	 */
	public static AdminDataSource memoryDataSource() throws Exception {
		return new AdminDataSource("jdbc:h2:mem:admin" + (++databases), "sa", "");
	}

	public static void onEdt(final Action action) throws Exception {
		final Exception[] error = new Exception[1];
		EventQueue.invokeAndWait(() -> {
			try {
				action.run();
			} catch (Exception e) {
				error[0] = e;
			}
		});
		if (error[0] != null)
			throw error[0];
	}

	/**
	 * Czeka na pokazane okno danej klasy.
	 */
	public static <T extends Window> T waitForWindow(Class<T> windowClass) throws Exception {
		for (int i = 0; i < 250; i++) {
			for (Window window : Window.getWindows()) {
				if (windowClass.isInstance(window) && window.isShowing())
					return windowClass.cast(window);
			}
			Thread.sleep(20);
		}
		throw new AssertionError("Brak okna " + windowClass.getName());
	}

	/**
	 * Odpowiada na pokazane okno JOptionPane i czeka na zakończenie kodu, który je pokazał.
	 * 
	 * @return komunikat okna
	 */
	public static Object answerOptionPane(final int answer) throws Exception {
		for (int i = 0; i < 250; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()
						&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
					final JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					EventQueue.invokeAndWait(() -> pane.setValue(answer));
					EventQueue.invokeAndWait(() -> { });
					return pane.getMessage();
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("Brak okna JOptionPane");
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object object, String name) throws Exception {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(object);
	}
}
