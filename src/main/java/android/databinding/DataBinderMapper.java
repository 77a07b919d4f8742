/*
 * Translates between the tags carried by data-binding views, layout resource ids, and binding
 * variable names, so a binding object can be built for an inflated view. getLayoutId turns a root
 * tag such as "layout/activity_login_0" into a layout id. getDataBinder turns that id into the
 * matching binding class bound to the view. Both return a fallback (0 or null) for anything not
 * listed. convertBrIdToString maps a BR id back to its name through a fixed array kept in step
 * with BR.
 */
package android.databinding;

import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.databinding.ActivityBindPhoneBinding;
import com.sybetra.music.training.databinding.ActivityForgetPasswordBinding;
import com.sybetra.music.training.databinding.ActivityLoginBinding;
import com.sybetra.music.training.databinding.ActivityMainBinding;
import com.sybetra.music.training.databinding.ActivityMeMyMessageBinding;
import com.sybetra.music.training.databinding.ActivityMeVersionInfoBinding;
import com.sybetra.music.training.databinding.ActivityRegisterBinding;
import com.elrolin.calendar.library.databinding.LayoutScheduleBinding;

/**
 * Maps each binding layout to its binding class; DataBindingUtil calls it.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    /**
     * Each listed layout is bound from its single root view with the given component; any other id
     * falls through to null, so the caller gets no binding for it.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_me_my_message:
                return ActivityMeMyMessageBinding.bind(view, bindingComponent);
            case R.layout.activity_me_version_info:
                return ActivityMeVersionInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_register:
                return ActivityRegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_forget_password:
                return ActivityForgetPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_bind_phone:
                return ActivityBindPhoneBinding.bind(view, bindingComponent);
            case R.layout.layout_schedule:
                return LayoutScheduleBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * The array form always returns null, so no layout can be bound from several root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * A null tag or an unlisted tag gives 0, which is not a layout id. For example,
     * "layout/activity_login_0" gives R.layout.activity_login.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_me_my_message_0":
                return R.layout.activity_me_my_message;
            case "layout/activity_me_version_info_0":
                return R.layout.activity_me_version_info;
            case "layout/activity_register_0":
                return R.layout.activity_register;
            case "layout/activity_forget_password_0":
                return R.layout.activity_forget_password;
            case "layout/activity_bind_phone_0":
                return R.layout.activity_bind_phone;
            case "layout/layout_schedule_0":
                return R.layout.layout_schedule;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // The bounds check turns an id such as -1 or 2 into null instead of an
        // ArrayIndexOutOfBoundsException; id 1 gives "presenter".
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        /**
         * The array index is the BR id: "_all" at 0 and "presenter" at 1, matching BR._all and
         * BR.presenter. A new variable needs its name added here at the same index.
         */
        static String[] sKeys = new String[]{"_all", "presenter"};
    }
}
