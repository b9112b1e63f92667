/*
 * Holds integer resource identifiers for the bundled font files, one constant per font, to pass
 * wherever a font resource id is expected. The values are consecutive in declaration order and
 * carry no behaviour of their own.
 */
package com.ixnetro.memorize;

public final class R$font {
        /**
         * @font/amaranth
         */
        public static final int amaranth = 0x7f090000;
        /**
         * @font/arial
         */
        public static final int arial = 0x7f090001;
        /**
         * @font/avenir
         */
        public static final int avenir = 0x7f090002;
        /**
         * @font/charlotte_sans
         */
        public static final int charlotte_sans = 0x7f090003;
        /**
         * @font/cookie
         */
        public static final int cookie = 0x7f090004;
        /**
         * @font/dancing_script
         */
        public static final int dancing_script = 0x7f090005;
        /**
         * @font/futura
         */
        public static final int futura = 0x7f090006;
        /**
         * @font/ideal_sans
         */
        public static final int ideal_sans = 0x7f090007;
        /**
         * @font/montserrat
         */
        public static final int montserrat = 0x7f090008;
        /**
         * @font/product_sans
         */
        public static final int product_sans = 0x7f090009;

        /**
         * The private constructor stops instantiation, so the class serves only as a holder for
         * the constants.
         */
        private R$font() {
        }
    }
