/*
 * Base for the app's fragments, built on QMUIFragment. onCreateView stores the host activity and
 * context, inflates getLayoutId without a parent, binds views with ButterKnife and calls
 * initViews. onViewCreated then calls initData only once per fragment instance, even if the view
 * is created again. Request code 1025 in onActivityResult triggers onSystemPermissionBack.
 * onDestroy cancels the loading and tip dialogs and unregisters the fragment from EventBus when it
 * is registered.
 */
package study.tool.lib.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {


    /**
     * Set to false after the first onViewCreated, so a recreated view skips initData and keeps
     * what it loaded earlier.
     */
    private boolean needsInit = true;

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;
    protected FragmentActivity activity;
    protected Context context;

    protected abstract int getLayoutId();

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // The inflater comes from the activity, so activity must be assigned before this line.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    protected void initViews() {
    }

    @Override
    protected void onViewCreated(@NonNull View rootView) {
        super.onViewCreated(rootView);
        // initViews runs on every view creation, but this block runs only the first time.
        if (needsInit) {
            initData();
            needsInit = false;
        }
    }

    protected void initData() {
    }

    protected void showLoading(String message) {
        // Dismisses an earlier loading dialog before the field is replaced.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(activity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message).create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025: returning from the system permission settings
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }
}
