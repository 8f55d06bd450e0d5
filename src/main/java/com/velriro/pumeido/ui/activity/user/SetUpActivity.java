/*
 * Runs a settings screen whose rows open the change-password or complaint screen or clear the
 * app's cache. Clearing
 * first measures the internal and external cache directories and shows a "no cache" toast if they are empty.
 * Otherwise it recursively deletes the internal cache directory, and the external one when storage
 * is mounted, and then sets the size label to the re-measured size. getFolderSize and getTotalCacheSize measure
 * directories by summing file lengths, and MLUtils formats the total, which the size label shows
 * when the screen opens.
 */
package com.velriro.pumeido.ui.activity.user;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.persenter.user.SetUpPersenter;
import com.velriro.pumeido.ui.activity.personalcenter.ComplaintActivity;
import com.velriro.pumeido.utils.MLUtils;

import java.io.File;
import java.util.List;

public class SetUpActivity extends BaseActivity<SetUpActivity, SetUpPersenter> implements View.OnClickListener {
    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.rl_set_complaint_suggestion)
    RelativeLayout rlSetComplaintSuggestion;
    SetUpPersenter mpersenter;
    private List<String> mTexts;
    private String cacheSize;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // The title and status bar styling are applied after init(), so the header view must exist
        // by then.
        setTitleHeader("设置");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected SetUpPersenter createPresenter() {
        return mpersenter;
    }


    @Override
    protected void initView() {
        rlChangePassword.setOnClickListener(this);
        rlClearCache.setOnClickListener(this);
        rlSetComplaintSuggestion.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tvClearCache.setText(getTotalCacheSize());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_clear_cache:
                // The internal cache and, when storage is mounted, the external cache decide
                // whether anything is cleared.
                if (getFolderSize(getCacheDir()) + (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? getFolderSize(getExternalCacheDir()) : 0) == 0) {
                    showFailedToast("当前无缓存");
                    break;
                }
                // clearAllCache shows its own toast, so a second "已清除" toast follows it.
                clearAllCache();
                cacheSize = getTotalCacheSize();
                showSuccessToast("已清除");
                tvClearCache.setText(cacheSize);
                break;
            case R.id.rl_change_password:
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.rl_set_complaint_suggestion:
                startActivity(ComplaintActivity.class);
                break;
        }
    }

    /**
     * 获取文件夹大小
     */
    public long getFolderSize(File file) {
        // Sums file lengths depth-first. For example, a directory with a 100-byte file and a
        // subdirectory holding a 50-byte file gives 150. Any exception, such as listFiles
        // returning null, is caught and the sum so far is returned.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // 清除app缓存
    public void clearAllCache() {
        deleteDir(getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(getExternalCacheDir());
        }
        showSuccessToast("缓存清除完成");
    }

    private boolean deleteDir(File dir) {
        // Children are deleted first because File.delete does not remove a non-empty directory.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                // Stops at the first failed child and returns false, leaving the remaining entries
                // and the directory itself in place.
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    // 获取内部缓存与外部缓存（getExternalCacheDir）的总大小
    public String getTotalCacheSize() {
        // Adds the external cache only when storage is mounted; any failure keeps the partial sum,
        // which is then formatted.
        long cacheSize = 0;
        try {
            cacheSize = getFolderSize(getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += getFolderSize(getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MLUtils.getInstance().getFormatSize(cacheSize);
    }

}
