package androidx.databinding;

/**
 * What the data-binding tooling generates: the entry point DataBindingUtil loads, handing on to
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.qualario.technicalpremiummobile.DataBinderMapperImpl());
    }
}
