package lormeto.com.lormeto;

/**
 * MainActivity only creates one; nothing else is asked of it.
 */
public class UserEmailFetcher {
}
