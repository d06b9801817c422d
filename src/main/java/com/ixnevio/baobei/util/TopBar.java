/*
 * Builds a composite title bar from a layout, with a back button, a right-hand button, a centered
 * title and a dot image exposed as public fields for callers to wire up. The attribute constructor
 * reads custom XML attributes and falls back to white text and default drawables when they are
 * unset. It then applies those values to the inflated children. The single-argument constructor
 * skips inflation, so its public view fields stay null.
 */
package com.ixnevio.baobei.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevio.baobei.R;

public class TopBar extends LinearLayout {
    public Button mBack;
    private int leftTextColor,rightTextColor;
    private float titleTextSize;
    private int titleTextColor;
    private String leftText,rightText;
    private String title;
    private Drawable leftBackground,rightBackground;
    public  Button mMore;
    public TextView mTitle;
    public ImageView mDot;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this bar as root attaches the layout's children to it, so the lookups
        // below search inside the bar.
        View view = View.inflate(context,R.layout.top_navigation,this);
        mBack = (Button) view.findViewById(R.id.btn_back);
        mMore = (Button) view.findViewById(R.id.btn_more);
        mTitle = (TextView) view.findViewById(R.id.tv_navTitle);
        mDot = (ImageView) view.findViewById(R.id.img_dot);

        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.TopBar);
        //返回按钮属性
        leftTextColor = ta.getColor(R.styleable.TopBar_leftTextColor,getResources().getColor(R.color.white));
        // When the attribute is set, getDrawable is called twice. When it is unset, the back icon
        // resource is used instead.
        leftBackground = ta.getDrawable(R.styleable.TopBar_leftBackground) != null ? ta.getDrawable(R.styleable.TopBar_leftBackground) : getResources().getDrawable(R.mipmap.back);
        leftText = ta.getString(R.styleable.TopBar_leftText);
        //更多按钮属性
        rightTextColor = ta.getColor(R.styleable.TopBar_rightTextColor,getResources().getColor(R.color.white));
        rightBackground = ta.getDrawable(R.styleable.TopBar_rightBackground) != null ? ta.getDrawable(R.styleable.TopBar_rightBackground) : getResources().getDrawable(R.mipmap.icon_message_bell);
        rightText = ta.getString(R.styleable.TopBar_rightText);
        //标题属性
        // getDimension gives pixels; the default is 18sp in pixels.
        titleTextSize = ta.getDimension(R.styleable.TopBar_titleTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        titleTextColor = ta.getColor(R.styleable.TopBar_titleTextColor,getResources().getColor(R.color.white));
        title = ta.getString(R.styleable.TopBar_title);

        // All attribute reads must finish before recycle, and the array must not be used
        // afterwards.
        ta.recycle();

        //设置返回按钮属性
        mBack.setTextColor(leftTextColor);
        mBack.setBackground(leftBackground);
        // leftText is null when the attribute is absent, which leaves the button with no text.
        mBack.setText(leftText);
        //设置更多按钮属性
        mMore.setTextColor(rightTextColor);
        mMore.setBackground(rightBackground);
        mMore.setText(rightText);
        //设置标题属性
        mTitle.setTextColor(titleTextColor);
        // titleTextSize already holds pixels, so the PX unit keeps it from being scaled a second
        // time.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        mTitle.setText(title);
        mTitle.setGravity(Gravity.CENTER);
    }
    public TopBar(Context context) {
        super(context);
    }


}
