package ads.options;

/** An instance that can be identified by a string. */
@Deprecated
public interface Identifiable {

    /**
     * Listeners receive the instance itself, so one listener can serve several.
     */
    public interface OnReadyListener {
        void onReady(Identifiable identifiable);
    }

    public interface OnValueChangedListener {
        void onValueChanged(Identifiable identifiable, String newValue);
    }

    String getIdentifier();
}
