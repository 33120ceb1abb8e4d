package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads. addMapper also adds every mapper that
 * com.lormelio.xianmaoc.DataBinderMapperImpl collects: the adapters' mapper and those of
 * com.special.integration and com.special.synthesize.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lormelio.xianmaoc.DataBinderMapperImpl());
  }
}
