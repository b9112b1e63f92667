package androidx.databinding;

/** The component that hands binding adapters to the bindings; this app's adapters are all static. */
public interface DataBindingComponent {
}
