package unnamed;

/**
 * Holder of the program's hidden strings. The text is kept as it is: the
 * method hands its argument back unchanged.
 */
public class a {

	public static String a(String text) {
		return text;
	}
}
