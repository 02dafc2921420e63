/*
 * Declares LocaleMarker as a public final class with no members.
 */
package locale;

public final class LocaleMarker {
}
