package androidx.databinding;

/**
 * What the data binding compiler would generate: the component handed to bindings. The project's
 * binding adapters are static, so it asks for nothing.
 */
public interface DataBindingComponent {
}
