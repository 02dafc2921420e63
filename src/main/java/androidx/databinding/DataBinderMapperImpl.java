/*
 * Builds the merged mapper that every binding lookup goes through, seeded with the app package's
 * own mapper.
 */
package androidx.databinding;

/**
 * The app module's mapper, which DataBindingUtil loads by this name; it adds the app's own mapper,
 * whose dependencies bring in each module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dradavo.pinball.DataBinderMapperImpl());
  }
}
