package unnamed;

/**
 * Holder of the program's hidden strings. The text is kept as it is: each
 * method hands its argument back unchanged.
 */
public class StringDecoder {

	public static String decode(String text) {
		return text;
	}

	public static String decrypt(String text) {
		return text;
	}
}
