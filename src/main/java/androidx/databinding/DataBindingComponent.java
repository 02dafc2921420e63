package androidx.databinding;

/**
 * The app module's binding component, which its build would generate; the app's binding adapters
 * are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
