package inet.common.ctrls;

import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;

import org.junit.Test;

public class BaseDialogTest {

	/** pokazuje dialog w osobnym wątku, zamyka go z EDT i zwraca wynik showDialog */
	private static int showAndClose(final BaseDialog dialog, final Integer result) throws Exception {
		final int[] shown = { -1 };
		Thread thread = new Thread() {
			public void run() {
				shown[0] = dialog.showDialog(true);
			}
		};
		thread.start();
		while (!dialog.isShowing()) {
			Thread.sleep(20);
		}
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				if (result == null) {
					dialog.closeDialog();
				} else {
					dialog.closeDialog(result);
				}
			}
		});
		thread.join(5000);
		return shown[0];
	}

	@Test
	public void showDialogReturnsCloseResult() throws Exception {
		BaseDialog dialog = new BaseDialog(null, "Test", true);
		assertEquals(0, showAndClose(dialog, 0));
		assertEquals(2, showAndClose(dialog, null));
	}
}
