/*
 * Checks that Messages looks up text in the active language, formats arguments for that locale,
 * and falls back to English for a null or unsupported locale. Failed lookups return the key, and
 * failed formatting returns the pattern unchanged. The restore step runs after each test so that
 * every test starts in English.
 */
package dev.brivezo.plugin.core.mount.zip;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class MessagesTest {

    /**
     * Captured when the test instance is built, before any test body changes the JVM default.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restore() {
        Messages.use(Locale.ENGLISH);
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void looksUpInActiveLanguage() {
        assertEquals("ZIP archive", Messages.tr("title"));
    }

    @Test
    public void formatsForActiveLocale() {
        Messages.use(Locale.GERMAN);
        // German locale formatting groups 1234 as 1.234.
        assertEquals("a.zip mit 1.234 Eintr\u00e4gen eingeh\u00e4ngt", Messages.tr("mounted", "a.zip", 1234));
    }

    @Test
    public void switchesLanguage() {
        Messages.use(Locale.GERMAN);
        assertEquals(Locale.GERMAN, Messages.locale());
        assertEquals("ZIP-Archiv", Messages.tr("title"));
    }

    @Test
    public void errorPathsGiveKeyOrPattern() {
        assertEquals("no.such.key", Messages.tr("no.such.key"));
        assertEquals("broken {", Messages.tr("broken {", 1));
    }

    @Test
    public void fallsBackToEnglish() {
        Messages.use(Locale.GERMAN);
        Messages.use(null);
        assertEquals(Locale.ENGLISH, Messages.locale());
        // With the JVM default set to German, the French result below shows that the fallback is
        // English rather than the JVM default.
        Locale.setDefault(Locale.GERMAN);
        Messages.use(Locale.FRENCH);
        assertEquals("ZIP archive", Messages.tr("title"));
    }
}
