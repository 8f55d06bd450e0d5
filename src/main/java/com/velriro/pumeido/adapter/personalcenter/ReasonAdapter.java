/*
 * Shows a list of reason strings, each with a checkbox, and keeps the checked reasons in a set
 * keyed by the reason text. Checking a box adds its reason to the set and passes it to the
 * registered listener. Unchecking only removes it from the set.
 */
package com.velriro.pumeido.adapter.personalcenter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    // 声明子控件的点击事件接口变量
    private OnChildItemClickListener onItemChild;
    // Reasons currently checked, so recycled rows show their own state
    private final Set<String> checkedReasons = new HashSet<>();

    public ReasonAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

    // 声明子控件的点击事件接口变量的set方法
    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.onItemChild = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.content, item);
        CheckBox checkBox = helper.getView(R.id.cb_choice);
        // The old listener is removed first so that restoring the saved state with setChecked does
        // not fire a callback still bound to this row's previous reason.
        checkBox.setOnCheckedChangeListener(null);
        // The set holds text, so two rows with the same reason string share one checked state.
        checkBox.setChecked(checkedReasons.contains(item));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedReasons.add(item);
                    //设置选中值
                    onItemChild.OnItemChild(item);
                } else {
                    // Unchecking sends nothing to the listener; the reason only leaves the set.
                    checkedReasons.remove(item);
                }
            }
        });
    }

    //内部接口的子控件点击事件监听
    public interface OnChildItemClickListener {
        void OnItemChild(String reason);
    }
}
