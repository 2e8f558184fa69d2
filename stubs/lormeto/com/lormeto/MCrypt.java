package lormeto.com.lormeto;

/**
 * Stand-in for the database text decoder: no decoder is written here, so giai_ma returns its
 * argument unchanged and the shipped data is plain text.
 */
public class MCrypt {
	public String giai_ma(String text) {
		return text;
	}
}
