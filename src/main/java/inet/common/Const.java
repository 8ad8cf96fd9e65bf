package inet.common;

/**
 * Const - klasa zakotwiczenia zasobów biblioteki wspólnej; zasoby (np. <code>res/image/...</code>)
 * są ładowane względem tej klasy przez <code>Const.class.getResource(...)</code>.
 * 
 *
 */
public final class Const {

	private Const() {
	}
}
