package android.databinding;

import android.view.View;

/**
 * The mapper the 1.3.1 runtime creates by name (new DataBinderMapper()), generated in a real build. It hands
 * every call to the project's mapper, DataBinderMapperImpl, which overrides all four.
 */
public class DataBinderMapper {
    // read by the runtime: from 14 up it keeps each binding in its root view's tag
    static final int TARGET_MIN_SDK = 19;
    private static final DataBinderMapper IMPL = new DataBinderMapperImpl();

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return IMPL.getDataBinder(component, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return IMPL.getDataBinder(component, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return IMPL.getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return IMPL.convertBrIdToString(id);
    }
}
