// Stand-in for MagicIndicator's SimplePagerTitleView: a centred text title in the normal or selected colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {
    private int normalColor;
    private int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    private float textWidth() {
        CharSequence text = getText();
        return text == null ? 0 : getPaint().measureText(text.toString());
    }

    private float textHeight() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return metrics.bottom - metrics.top;
    }

    @Override
    public int getContentLeft() {
        // Text width comes from measureText here. MagicIndicator measures the text bounds, so
        // content edges may differ slightly.
        return (int) (getLeft() + getWidth() / 2f - textWidth() / 2);
    }

    @Override
    public int getContentTop() {
        return (int) (getTop() + getHeight() / 2f - textHeight() / 2);
    }

    @Override
    public int getContentRight() {
        return (int) (getLeft() + getWidth() / 2f + textWidth() / 2);
    }

    @Override
    public int getContentBottom() {
        return (int) (getTop() + getHeight() / 2f + textHeight() / 2);
    }
}
