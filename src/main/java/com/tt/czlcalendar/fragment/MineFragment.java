/*
 * Builds a settings and info page from FragmentMineBinding. onCreateView inflates the layout and
 * restores the push switch from PreferenceStore. It then wires clicks that start MuYuActivity,
 * MorejiriActivity, the feedback mail or FeedBackActivity, the agreement and privacy pages, or the
 * rate dialog, and finally fills in the app's version name. onResume reads counters in the
 * rate_prompt_prefs preferences and shows the rate dialog through RateDialogHelper when they reach
 * their thresholds.
 */
package com.tt.czlcalendar.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import almanac.RateDialogHelper;
import base.BaseFragment;
import com.czh.mycalendar.R;
import com.tt.czlcalendar.FeedBackActivity;
import com.tt.czlcalendar.MorejiriActivity;
import com.tt.czlcalendar.MuYuActivity;
import com.tt.czlcalendar.databinding.FragmentMineBinding;
import com.tt.czlcalendar.webview.WebViewActivity;
import app.util.PreferenceStore;

public class MineFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; its root is the view returned to the fragment framework, and the
     * click handlers reach their views through it.
     */
    public FragmentMineBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 初始化视图绑定

        binding = FragmentMineBinding.inflate(getLayoutInflater());

        // 推送开关状态
        binding.switch1.setChecked(PreferenceStore.getInstance().getBoolean("KEY_IS_PUSH", false));
        // The switch is set checked before the listener is attached, so restoring the stored value
        // does not trigger PushSwitchListener and write it back. Only later changes save
        // KEY_IS_PUSH.
        binding.switch1.setOnCheckedChangeListener(
        new PushSwitchListener());


        // 电子木鱼、历史上的今天
        binding.getRoot().findViewById(R.id.ll_muyu).setOnClickListener(
                v -> startActivity(new Intent(requireContext(), MuYuActivity.class)));
        binding.getRoot().findViewById(R.id.ll_history_today).setOnClickListener(
                v -> startActivity(new Intent(requireContext(), MorejiriActivity.class)));

        // 反馈和建议点击事件
        binding.llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // 收件人邮箱
                    String[] recipients = {"feedback@mail.example"};
                    // 抄送
                    String[] carbonCopies = {"feedback@mail.example"};
                    // 邮件主题
                    String subject = "这是邮件的主题部分";
                    // 邮件的正文内容
                    String emailMessage = "这是邮件的正文部分";

                    // 发送邮件的 Intent
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // 设置邮件类型
                    intent.setType("message/rfc822");
                    // 把邮件地址放到一个字符串数组里面，这个参数要String[]类型
                    intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                    // CC表示“抄送”，这里放要抄送的邮件地址
                    intent.putExtra(Intent.EXTRA_CC, carbonCopies);
                    // 邮件主题
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    // 将文字添加到邮件中
                    intent.putExtra(Intent.EXTRA_TEXT, emailMessage);

                    // resolveActivity returns null when no installed app handles the rfc822 send
                    // intent, so the page falls back to FeedBackActivity with a toast instead of
                    // opening an empty chooser.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
                    } else {
                        Toast.makeText(getActivity(), "未检测到邮件应用，将显示客服联系方式", Toast.LENGTH_SHORT)
                                .show();
                        startActivity(new Intent(getActivity(), FeedBackActivity.class));
                    }

                } catch (ActivityNotFoundException e) {
                    // 捕获异常：可能系统中没有邮件类应用
                    e.printStackTrace();
                    // The catch gives the same fallback if starting the chooser still throws
                    // ActivityNotFoundException after the check passed.
                    Toast.makeText(getActivity(), "未找到邮件应用，将显示客服联系方式", Toast.LENGTH_SHORT)
                            .show();
                    startActivity(new Intent(getActivity(), FeedBackActivity.class));
                }
            }
        });


        // 用户协议点击事件
        binding.xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 使用WebViewActivity打开用户协议

                Intent intent = new Intent(requireContext(), WebViewActivity.class);
                // The agreement page opens inside the app: WebViewActivity receives its address in
                // the web_url extra.
                intent.putExtra("web_url", "https://www.app.example/rilixy.html");
                requireActivity().startActivity(intent);
            }
        });


        // 隐私声明点击事件
        binding.yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Unlike the agreement, the privacy page is handed to whatever app handles an
                // ACTION_VIEW on its address rather than to WebViewActivity.
                intent.setAction("android.intent.action.VIEW");
                Uri contentUrl = Uri.parse("https://www.app.example/dzrl.html");
                intent.setData(contentUrl);
                startActivity(intent);
            }
        });


        // ===== 给好评点击事件 =====
        binding.llRate.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            // The rate dialog is shown only while the activity exists and is not finishing.
            if (activity != null && !activity.isFinishing()) {
                RateDialogHelper.show(activity);
            }
        });

        try {
            // 获取 PackageManager
            PackageManager packageManager = getActivity().getPackageManager();
            // 获取 PackageInfo
            PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            // 获取版本信息
            String versionName = packageInfo.versionName;
            // Any failure reading the package info is caught and printed, leaving banben with the
            // text it was inflated with.
            binding.banben.setText(versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 检查好评弹框，触发时机：第5次启动（默认）/ 3次后二次询问
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            if (activity == null || activity.isFinishing()) return;

            // The rate dialog is shown when rate_prompt_never_show is false and one of two cases
            // holds. Either rate_prompt_later_clicked is true with launch_after_later at least 3,
            // or it is false with rate_prompt_launch_count at least 5.
            SharedPreferences sp = activity.getSharedPreferences("rate_prompt_prefs", Context.MODE_PRIVATE);
            boolean neverShow = sp.getBoolean("rate_prompt_never_show", false);
            boolean shouldShow = false;
            // neverShow true skips both checks, so the launch counts are not read at all.
            if (!neverShow) {
                int launchCount = sp.getInt("rate_prompt_launch_count", 0);
                boolean laterClicked = sp.getBoolean("rate_prompt_later_clicked", false);
                // Once later was clicked, only launch_after_later counts. For example, with
                // later_clicked true, launch_after_later 2 and launch_count 9, shouldShow stays
                // false.
                if (laterClicked) {
                    int launchAfterLater = sp.getInt("launch_after_later", 0);
                    if (launchAfterLater >= 3) {
                        shouldShow = true;
                    }
                } else {
                    if (launchCount >= 5) {
                        shouldShow = true;
                    }
                }
            }
            if (shouldShow) {
                RateDialogHelper.show(activity);
            }
        }
    }

}
