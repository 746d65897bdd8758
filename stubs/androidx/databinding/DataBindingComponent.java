// Stand-in for androidx.databinding's runtime (databinding-runtime), which is not served.
package androidx.databinding;

/** Holder of instance binding adapters; this app's adapters are all static, so it has no members. */
public interface DataBindingComponent {
}
