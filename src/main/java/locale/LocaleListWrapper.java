/*
 * Presents a locale list through one interface that callers query the same way, while unwrap
 * exposes the underlying list object.
 */
package locale;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public interface LocaleListWrapper {
    /**
     * A result of -1 means the locale was not found.
     */
    @IntRange(from = -1)
    int indexOf(Locale locale);

    Locale get(int index);

    boolean isEmpty();

    @IntRange(from = 0)
    int size();

    Object unwrap();

    String toLanguageTags();

    @Nullable
    Locale getFirstMatch(@NonNull String[] supportedLanguages);
}
