package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It merges the app's own layout mapper, which in
 * turn adds the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galsaren.edaycome.DataBinderMapperImpl());
  }
}
