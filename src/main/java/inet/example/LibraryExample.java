package inet.example;

import java.util.Arrays;

/**
 * LibraryExample - przykład użycia bibliotek (inet.common, inet.eservice.impexp, inet.ws) z danymi
 * zmyślonymi na potrzeby przykładu.
 * 
 * Pierwszy argument wybiera część przykładu, pozostałe są przekazywane tej części.
 */
public class LibraryExample {

	public static void main(String[] args) throws Exception {
		String part = args.length > 0 ? args[0] : "";
		String[] rest = args.length > 0 ? Arrays.copyOfRange(args, 1, args.length) : args;
		switch (part) {
		case "object": ObjectExample.run(rest); break;
		case "ws": ServiceExample.run(rest); break;
		case "items": ItemsExample.run(rest); break;
		case "query": QueryExample.run(rest); break;
		case "controls": ControlsExample.run(rest); break;
		default:
			System.out.println("Użycie: LibraryExample <część> [argumenty]");
		}
	}
}
