package lormeto.com.lormeto.util;

/** Stand-in for the in-app billing helper: only the type is used, and nothing is ever bought. */
public class IabHelper {
}
