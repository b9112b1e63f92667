/*
 * Holds three string keys in private static fields and returns them through static getters. The
 * nested Companion is created once into the public Companion field and forwards each call to the
 * matching getter. The fields are not final, but nothing here writes to them.
 */
package app.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntentKeys {
    public static final Companion Companion = new Companion(null);
    private static String actionTypeKey = "action_type";
    private static String memoryKey = "memory";
    private static String selectedPositionKey = "selected_position";

    public final static String getActionTypeKey() {
        return actionTypeKey;
    }

    public final static String getMemoryKey() {
        return memoryKey;
    }

    public final static String getSelectedPositionKey() {
        return selectedPositionKey;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; the field at the top of the class passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getActionTypeKey() {
            return IntentKeys.getActionTypeKey();
        }

        public final String getMemoryKey() {
            return IntentKeys.getMemoryKey();
        }

        public final String getSelectedPositionKey() {
            return IntentKeys.getSelectedPositionKey();
        }
    }
}
