// Stand-in for androidx.databinding's runtime (databinding-runtime), which is not served.
package androidx.databinding;

/** Told when a two-way bound attribute changed in the view, so the value is written back. */
public interface InverseBindingListener {
    void onChange();
}
