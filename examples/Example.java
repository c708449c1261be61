import java.util.Locale;

import dev.brivezo.plugin.core.mount.zip.Messages;

/** Prints a plain message, a formatted German one and a missing key. */
public class Example {
    /**
     * A key with no entry prints the key itself rather than failing.
     */
    public static void main(String[] args) {
        System.out.println(Messages.tr("title"));
        Messages.use(Locale.GERMAN);
        System.out.println(Messages.tr("mounted", "backup.zip", 1234));
        System.out.println(Messages.tr("no.such.key"));
    }
}
