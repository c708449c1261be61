package dev.brivezo.plugin.core.mount.zip;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import lombok.extern.slf4j.Slf4j;

/**
 * Properties-backed translation lookups.
 *
 * <p>Base locale is English. The caller supplies the interface language and optional formatting
 * arguments are applied with {@link MessageFormat}.</p>
 */
@Slf4j
public final class Messages {

    static final String BUNDLE = "dev.brivezo.plugin.core.mount.zip.messages";

    /**
     * A locale with no properties file resolves to the English base bundle, not to the JVM default
     * locale's bundle.
     */
    private static final ResourceBundle.Control NO_SYSTEM_FALLBACK =
            ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);

    private static volatile Locale locale = Locale.ENGLISH;
    /**
     * Static fields initialise in textual order, so NO_SYSTEM_FALLBACK must stay declared above
     * this line or load would receive a null control.
     */
    private static volatile ResourceBundle bundle = load(Locale.ENGLISH);

    private Messages() {
    }

    /** Selects the active bundle for the interface language; null falls back to English. */
    public static void use(Locale language) {
        Locale target = language == null ? Locale.ENGLISH : language;
        // The bundle loads before locale is assigned, so a failed load leaves both fields
        // unchanged.
        bundle = load(target);
        locale = target;
    }

    public static Locale locale() {
        return locale;
    }

    /** Looks up a message. On a missing key the key itself is returned and a warning is logged. */
    public static String tr(String key) {
        try {
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            log.warn("Missing message: {}", key);
            return key;
        }
    }

    /** Looks up a translation and formats placeholders ({@code {0}}, {@code {1}}, ...). */
    public static String tr(String key, Object... args) {
        String pattern = tr(key);
        // Without arguments the pattern is returned unformatted, so doubled apostrophes stay
        // doubled.
        if (args == null || args.length == 0) {
            return pattern;
        }
        try {
            return new MessageFormat(pattern, locale).format(args);
        } catch (IllegalArgumentException e) {
            log.warn("Malformed message {}: {}", key, e.getMessage());
            return pattern;
        }
    }

    static ResourceBundle load(Locale language) {
        return ResourceBundle.getBundle(BUNDLE, language, Messages.class.getClassLoader(),
                NO_SYSTEM_FALLBACK);
    }
}
