package helpers;

/**
 * Language codes that the weather service answers in; other device languages fall back to "en".
 */
public final class Languages {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private static final String[] SUPPORTED = {"af", "al", "ar", "az", "bg", "ca", "cz", "da", "de", "el", "en",
                "eu", "fa", "fi", "fr", "gl", "he", "hi", "hr", "hu", "id", "it", "ja", "kr", "la", "lt", "mk", "no",
                "nl", "pl", "pt", "pt_br", "ro", "ru", "sv", "se", "sk", "sl", "sp", "es", "sr", "th", "tr", "ua",
                "uk", "vi", "zh_cn", "zh_tw", "zu"};

        private Companion() {
        }

        public final String[] supportedLanguages() {
            return SUPPORTED.clone();
        }
    }
}
