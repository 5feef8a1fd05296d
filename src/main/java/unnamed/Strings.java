package unnamed;

/**
 * Holder of the program's hidden strings. The text is kept as it is: the
 * method hands its argument back unchanged.
 */
public class Strings {

	public static String decode(String text) {
		return text;
	}
}
