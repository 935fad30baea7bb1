package androidx.databinding;

/**
 * What the data binding compiler generates for the app: the mapper DataBindingUtil starts from,
 * merging the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quadalor.player.DataBinderMapperImpl());
  }
}
