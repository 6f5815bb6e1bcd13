package android.databinding;

/**
 * Generated in a real data-binding build; the 1.3.1 runtime takes it in every bind call. The app's layouts
 * use no binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
