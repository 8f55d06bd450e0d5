/*
 * EditText that calls an optional listener when the back key is released, catching the event
 * before the input method handles it. The listener is set through setKeyboardDownListener and may
 * be null.
 */
package dream.style.club.com;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class DownEditTextView extends EditText {

    private keyboardDownListener mKeyboardDownListener;
    public void setKeyboardDownListener(keyboardDownListener listener){
        this.mKeyboardDownListener = listener;
    }
    public interface keyboardDownListener{
        public void onKeyboardDown();
    }

    public DownEditTextView(Context context) {
        super(context);
    }

    public DownEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up of BACK triggers the listener, so one press calls it once rather than on
        // both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            if (mKeyboardDownListener!=null){
                //keyboard down;
                mKeyboardDownListener.onKeyboardDown();
            }
            // The superclass still sees the event, but false is returned whatever it answers, so
            // the event goes on to the input method.
            super.onKeyPreIme(keyCode, event);
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
