/*
 * Settings-style page with a title bar, a switch for personalized ads, links to the privacy,
 * agreement and ICP pages, and a feedback panel that slides in and out. viewClick switches on the
 * clicked view's id. The ad switch reads AdSettings.isPersonalized, flips it and swaps the icon.
 * initViews picks the starting icon from the same flag, so the icon always matches the stored
 * setting. Submitting feedback checks for non-blank text and shows a dialog; confirming that
 * dialog hides the panel and clears the input.
 */
package deepl.hkaj.comg.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import deepl.hkaj.comg.R;
import deepl.hkaj.comg.activity.IcpActivity;
import deepl.hkaj.comg.activity.PrivacyActivity;
import deepl.hkaj.comg.ad.AdFragment;
import deepl.hkaj.comg.ad.AdSettings;

public class MineFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.clAdvice)
    ConstraintLayout clAdvice;
    @BindView(R.id.etDes)
    EditText etDes;

    /**
     * Each id listed here must also get a listener in MineFragment_ViewBinding, which is what
     * actually calls this method.
     */
    @OnClick({R.id.qib_advice, R.id.qib_advice_cancel, R.id.qib_privacy, R.id.qib_agreement, R.id.qib_icp, R.id.qib_user_notice, R.id.qib_advice_submit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                showAdviceSlideIn(clAdvice);
                break;
            case R.id.qib_advice_cancel:
                // The text is cleared before the panel slides out, so the next time it opens it
                // starts empty.
                etDes.setText("");
                hideAdviceSlideOut(clAdvice);
                break;
            case R.id.qib_privacy:
                // The same activity serves both documents; the second argument is 0 here and 1 for
                // the agreement button.
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.qib_agreement:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.qib_icp:
                startActivity(new Intent(context, IcpActivity.class));
                break;
            case R.id.qib_user_notice:
                // The icon set here is the one for the new state, the opposite of the state just
                // read: on becomes off and off becomes on.
                if (AdSettings.isPersonalized()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_personal_ad_off);
                    AdSettings.setPersonalized(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_personal_ad_on);
                    AdSettings.setPersonalized(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.qib_advice_submit:
                //粗略判断有没有输入
                if (etDes.getText().toString().trim().isEmpty()) {
                    // trim() makes whitespace-only input count as empty; in that case the panel
                    // stays open and its text is kept.
                    new QMUIDialog.MessageDialogBuilder(activity).setMessage("请多写几个字呗~")
                            .addAction("确定", (dialog , index) -> dialog.dismiss())
                            .show();
                }else {
                    // The dialog's button runs onAdviceConfirmed, so the panel closes only after
                    // the user acknowledges the message.
                    new QMUIDialog.MessageDialogBuilder(activity).setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！")
                            .addAction("确定", (dialog , index) -> onAdviceConfirmed(dialog , index))
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the panel and clears the input before dismissing the dialog, leaving the same state
     * that cancel leaves.
     */
    private void onAdviceConfirmed(QMUIDialog dialog , int index) {
        hideAdviceSlideOut(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        // setTitle returns the title view, so setTextColor colors only the title text.
        topBar.setTitle("我的").setTextColor(Color.BLACK);
        // 个性化广告开关状态
        if (AdSettings.isPersonalized()) {
            qib_user_notice.setImageResource(R.mipmap.icon_personal_ad_on);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_personal_ad_off);
        }

    }

    /**
     * Slides the panel up from the bottom over 500 ms; the view is marked VISIBLE only when the
     * animation ends.
     */
    private void showAdviceSlideIn(final View view) {
        QMUIViewHelper.slideIn(view, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    /**
     * Slides the panel down over 200 ms; unlike showAdviceSlideIn, its listener changes no
     * visibility itself.
     */
    private void hideAdviceSlideOut(View view) {
        QMUIViewHelper.slideOut(view, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }

}
