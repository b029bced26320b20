/*
 * A plain TextView subclass; its (Context, AttributeSet) constructor lets XML layouts inflate it.
 */
package com.ixlefen.strangersvideocall.randomvideocall.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewCustom extends TextView {

    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
