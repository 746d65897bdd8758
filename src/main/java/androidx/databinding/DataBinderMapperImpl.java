/*
 * Registers the app's generated mapper, so binding lookups for its layouts resolve through this
 * merged class.
 */
package androidx.databinding;

/**
 * The app's merged mapper, found by DataBindingUtil under this name: it asks the app's own mapper
 * and, through it, the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new co.tallato.DataBinderMapperImpl());
  }
}
