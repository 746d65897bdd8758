// Stand-in for androidx.databinding's runtime (databinding-runtime), which is not served.
package androidx.databinding;

/** An object whose properties can be watched; property id 0 means "all properties". */
public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
