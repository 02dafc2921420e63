/*
 * Wraps an android.os.LocaleList behind LocaleListWrapper and passes each query straight to the
 * wrapped list.
 */
package locale;

import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Locale;

/**
 * LocaleList is only available from API level 24, so any use on older API levels has to be guarded
 * by the caller.
 */
@RequiresApi(24)
public final class LocaleListApi24 implements LocaleListWrapper {

    public final LocaleList localeList;

    /**
     * Takes an Object so that callers need not refer to LocaleList directly. An argument that is
     * not a LocaleList throws ClassCastException here.
     */
    public LocaleListApi24(Object localeList) {
        this.localeList = (LocaleList) localeList;
    }

    @Override
    public int indexOf(Locale locale) {
        // Returns -1 when the locale is absent, as the wrapper contract allows.
        return this.localeList.indexOf(locale);
    }

    @Override
    public boolean equals(Object obj) {
        // Two wrappers are equal when their unwrapped lists are equal; anything else is not equal.
        return obj instanceof LocaleListWrapper && this.localeList.equals(((LocaleListWrapper) obj).unwrap());
    }

    @Override
    public Locale get(int i) {
        return this.localeList.get(i);
    }

    @Override
    public int hashCode() {
        // Hashes the wrapped list, which keeps it consistent with equals, since equals also
        // compares the wrapped lists.
        return this.localeList.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public int size() {
        return this.localeList.size();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }

    @Override
    public Object unwrap() {
        return this.localeList;
    }

    @Override
    public String toLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Nullable
    @Override
    public Locale getFirstMatch(@NonNull String[] supportedLanguages) {
        return this.localeList.getFirstMatch(supportedLanguages);
    }
}
