/*
 * A single int constant; the private constructor forbids creating any instance.
 */
package androidx.lifecycle.runtime;

final public class R$id {

    private R$id() {
    }

    public static final int view_tree_lifecycle_owner = 2131298249;
}
