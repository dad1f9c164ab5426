package androidx.databinding;

/** App-level mapper that DataBindingUtil instantiates (normally generated). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quarilor.renmai.DataBinderMapperImpl());
    }
}
