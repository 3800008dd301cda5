package androidx.databinding;

/**
 * What the data-binding tooling generates when the app declares no binding adapters of its own
 * that need a component: an empty interface.
 */
public interface DataBindingComponent {
}
