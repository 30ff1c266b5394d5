package androidx.databinding;

/**
 * The component type the generated bindings name. No binding adapter here needs an instance, so
 * it declares nothing.
 */
public interface DataBindingComponent {
}
