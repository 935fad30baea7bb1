package androidx.databinding;

/**
 * What the data binding compiler generates for the app: the binding adapters' instances. This
 * app's layouts use static adapters only, so it has no member.
 */
public interface DataBindingComponent {
}
