/*
 * Static helpers grouped into nested classes: screen decides whether a navigation bar is shown,
 * input reads EditText contents and reports them on focus loss, and handle steps a bounded counter
 * or clamps a typed value. Results go back through the abstract Result holder, whose back stores a
 * value and whose lessThan and moreThan hooks fire at a bound. handle keeps the last stored number
 * in that Result's curNumber between calls, so one Result serves one counter. log has an empty
 * body, so its messages go nowhere.
 */
package dream.style.club.com;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

/**
 *
 *  [公共部分代码][SDK]
 *
 */
public final class My {

    public static final boolean DEBUG = false;
    private static final String TAG = "My";
    public static void log(final String msg){
    }

    private static class Task{
    }


    public static abstract class Result<T>{
        private T value;

        /**
         * Last number stored by handle; 0 counts as unset and is replaced by min at the start of
         * the next call.
         */
        private int curNumber;
        public Result() {
            // initValue runs inside this constructor, before a subclass's own field initializers,
            // so it must not rely on them.
            value = initValue();
        }

        public void back(T value) {
            this.value = value;
        }
        public T getValue(){
            return value;
        }//通过getterm获取value


        protected abstract T initValue();//初始值
        /**
         * Both hooks do nothing by default; handle passes them the bound that was reached.
         */
        public void lessThan(T lessThanValue){}//低于
        public void moreThan(T moreThanValue){}//多余
    }

    public static final class screen{
        public static boolean checkDeviceHasNavigationBar(Context context) {
             // On Xiaomi the result is the inverse of its full-screen gesture setting; other
             // makers read the framework flag, then the emulator property.
             if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)){//小米
                 return !isXiaoMiFullScreen(context);
             }else {
                 Resources rs = context.getResources();
                 boolean hasNavigationBar = false;
                 int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
                 if (id > 0) {hasNavigationBar = rs.getBoolean(id);}
                 try {
                     // SystemProperties is reached by reflection. A qemu.hw.mainkeys value of "1"
                     // forces false and "0" forces true; any other value or any reflection error
                     // keeps the framework flag, which stays false when its resource id is 0.
                     Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
                     Method m = systemPropertiesClass.getMethod("get", String.class);
                     String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                     if ("1".equals(navBarOverride)) {
                         hasNavigationBar = false;
                     } else if ("0".equals(navBarOverride)) {
                         hasNavigationBar = true;
                     }
                 } catch (Exception e) {
                 }
                 return hasNavigationBar;
             }
        }

        //判断小米手机是否全屏了
        @SuppressLint("NewApi")
        static boolean isXiaoMiFullScreen(Context context) {
            boolean hasNavigationBar = false;
            ContentResolver resolver = context.getContentResolver();
            // True when the global force_fsg_nav_bar setting is nonzero; a missing setting reads
            // as 0.
            if (Settings.Global.getInt(resolver, "force_fsg_nav_bar", 0) != 0) {
                hasNavigationBar = true;
            }
            return hasNavigationBar;
        }
    }

    public static final class input {
        //EditText的内容Integer化
        public static int getInputNumber(EditText editText,int min){
            // Empty or unparsable text writes min into the field and returns min. Text "abc" with
            // min 1 writes "1" and returns 1, while text "-5" returns -5, since parsed values are
            // not clamped to min.
            final String text = editText.getText().toString();
            if (TextUtils.isEmpty(text)){
                editText.setText(min+"");
            }else {
                try {
                    min = Integer.parseInt(text);
                }catch (Exception ex){///error input
                    editText.setText(min+"");
                }
            }
            return min;
        }

        public static void checkInputAndBackClearStartWithZero(final EditText et, @NonNull final Result<String> result){
            // Replaces any earlier focus listener; each focus loss passes the current text,
            // unchanged, to result.back.
            et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){///得到焦点
                        et.getText().toString();
                    }else {///失去焦点
                            String u = et.getText().toString();
                            log("当前编辑框失去焦点："+u);
                            result.back(u);
                    }
                }
            });
        }

        //焦点所在的编辑框失去焦点，正在输入的内容即回调
        public static void backFocusedInput(Activity activity){
            // Clearing focus fires that view's focus listener, so a field set up by
            // checkInputAndBackClearStartWithZero reports its text; with nothing focused, nothing
            // happens.
            View focused = activity.getWindow().getDecorView().findFocus();
            if (focused != null){
                focused.clearFocus();
            }
        }

    }

    public static final class handle{
        /**
         * Mode 1 adds, 2 subtracts and 3 takes number as typed; any other mode skips the switch
         * and stores number unchanged.
         */
        public static void updateIncreaseOrDecreaseNumber(int handleMode, int number, int min, int max, @NonNull Result<Integer> resultReporter){
            if (resultReporter.curNumber ==0){

                resultReporter.curNumber =min;

            }
            switch (handleMode){
                case 1:///加
                    if (number<min) number = min;
                    if (number>max) number = max;
                    // With min 1 and max 5: 3 becomes 4; 5 with curNumber 5 calls moreThan(5) and
                    // returns without storing; 5 with curNumber 4 stores 5. A max of 0 or less
                    // only clamps.
                    if (max>0){
                        //如果number达到最大，就return，不要waste cpu  end
                        if (number>=max) {
                            if (resultReporter.curNumber==max){
                                resultReporter.moreThan(max);//反馈
                                return;}
                            else {
                                number = max;
                            }
                        }else {
                            ++number;
                        }
                    }
                    break;
                case 2:///减
                    if (number<min) number = min;
                    if (number>max) number = max;
                    // Mirrors mode 1: at min, with curNumber already min, it returns, calling
                    // lessThan only when min is above 0. A negative min only clamps.
                    if (min>=0){
                        //如果number达到最小，就return，不要waste cpu  end
                        if (number<=min) {
                            if (resultReporter.curNumber==min){
                                if (min>0)
                                    resultReporter.lessThan(min);
                                return;
                            }
                            else {
                                number = min;
                            }
                        }else {
                            --number;
                        }
                    }
                      break;
                case 3:///手动输入
                    // Equality is checked before clamping. Typing 9 with max 5 calls moreThan(5)
                    // and stores 5, and in-range values reach back twice, here and after the
                    // switch.
                    if (number==resultReporter.curNumber) return;
                    if (number<min) {

                        number = min;
                        resultReporter.lessThan(min);
                    }else if (number>max){
                        number = max;
                        resultReporter.moreThan(max);
                    }else {
                        resultReporter.back(number);
                    }
                      break;
            }

            ///start to back  被加被减会备份到用户上
            resultReporter.back(number);
            resultReporter.curNumber =number;
        }


    }

    private static class app{
    }

    public static class config{
        public static final String account="YOUR_ACCOUNT";
        public static final String key="YOUR_KEY";
        public static final String psw="YOUR_PASSWORD";

        private static final boolean debug = false;
        private static final boolean chooseDevApi = false;
    }
}
