/*
 * RadioGroup that lays out its children like wrapped text: buttons go left to right and wrap onto
 * a new row once the next one would pass the available width. onMeasure measures each child at its
 * natural size, groups the children into Row objects and sums the row heights. onLayout then
 * places the views from that stored row list, so it depends on a measure pass having run first.
 * Clicking a button reports its trimmed text to the OnTextSelectListener, if one is set.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowRadioGroup extends RadioGroup {
    public OnTextSelectListener listener;
    /**
     * The default values of 10 are pixels, while the setters take dp and convert them.
     */
    public int horizontalSpacing = 10;
    public int verticalSpacing = 10;
    public Context context;
    public List<Row> rows;

    public interface OnTextSelectListener {
        void onSelected(String text);
    }

    public int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5, which truncates to
        // 28 px.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public FlowRadioGroup(Context context) {
        this(context, null);
    }

    public FlowRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.rows = new ArrayList<>();
    }

    /**
     * One line of children, with a running width (child widths plus spacing between them) and the
     * height of its tallest child.
     */
    public class Row {
        public int width;
        public int height;
        public List<View> views = new ArrayList<>();

        public void addView(View view) {
            // A view already in the row is ignored, so its width is not counted twice.
            if (this.views.contains(view)) {
                return;
            }
            ((RadioButton) view).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    if (FlowRadioGroup.getListener(FlowRadioGroup.this) != null) {
                        FlowRadioGroup.this.listener.onSelected(((RadioButton) v).getText().toString().trim());
                    }
                }
            });
            // The first view adds no spacing; for example, widths 100 and 80 with spacing 10 give
            // row widths of 100 and then 190.
            if (this.views.size() == 0) {
                this.width = view.getMeasuredWidth();
            } else {
                this.width += view.getMeasuredWidth() + FlowRadioGroup.getHorizontalSpacing(FlowRadioGroup.this);
            }
            this.height = Math.max(view.getMeasuredHeight(), this.height);
            this.views.add(view);
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }

        public List<View> getViews() {
            return this.views;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // super.onLayout positions the children the RadioGroup way first, and the loop below then
        // re-places every child held in a row.
        super.onLayout(changed, l, t, r, b);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        for (int i = 0; i < this.rows.size(); i++) {
            Row row = this.rows.get(i);
            if (i > 0) {
                // Each row starts below the previous row's tallest child plus the vertical
                // spacing.
                paddingTop += this.rows.get(i - 1).getHeight() + this.verticalSpacing;
            }
            List<View> views = row.getViews();
            for (int j = 0; j < views.size(); j++) {
                View view = views.get(j);
                if (j == 0) {
                    view.layout(paddingLeft, paddingTop, paddingLeft + view.getMeasuredWidth(), paddingTop + view.getMeasuredHeight());
                } else {
                    View previous = views.get(j - 1);
                    int right = previous.getRight() + this.horizontalSpacing;
                    // Later views copy top and bottom from the previous view, so every view in a
                    // row takes the first view's vertical extent rather than its own measured
                    // height.
                    view.layout(right, previous.getTop(), right + view.getMeasuredWidth(), previous.getBottom());
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rows are rebuilt on every measure pass, and onLayout reads this list.
        this.rows.clear();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int availableWidth = (width - getPaddingLeft()) - getPaddingRight();
        Row row = null;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // measure(0, 0) passes UNSPECIFIED specs, so each child takes its natural size
            // whatever the group's width.
            childAt.measure(0, 0);
            if (row == null) {
                row = new Row();
            }
            // The first child of a row is always added even if it is wider than availableWidth, so
            // an oversized button forms a row of its own.
            if (row.getViews().size() == 0) {
                row.addView(childAt);
            } else if (row.getWidth() + this.horizontalSpacing + childAt.getMeasuredWidth() > availableWidth) {
                this.rows.add(row);
                row = new Row();
                row.addView(childAt);
            } else {
                row.addView(childAt);
            }
            // The last row is added only here, after its final child.
            if (i == getChildCount() - 1) {
                this.rows.add(row);
            }
        }
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < this.rows.size(); i++) {
            height += this.rows.get(i).getHeight();
        }
        // Height is the padding plus the row heights plus spacing between rows; two rows of 40
        // with spacing 10 and no padding give 90.
        setMeasuredDimension(width, height + ((this.rows.size() - 1) * this.verticalSpacing));
        if (getChildCount() == 0) {
            // With no children the size becomes 0 by 0, overriding the value just set.
            setMeasuredDimension(0, 0);
        }
    }

    public static OnTextSelectListener getListener(FlowRadioGroup flowRadioGroup) {
        return flowRadioGroup.listener;
    }

    public void setListener(OnTextSelectListener onTextSelectListener) {
        this.listener = onTextSelectListener;
    }

    public void setHorizontalSpacing(int dp) {
        // Takes dp and stores px; for example, 8 dp at density 3 becomes 24 px. No layout is
        // requested here, so the value takes effect on the next measure pass.
        this.horizontalSpacing = dpToPx(this.context, dp);
    }

    public void setVerticalSpacing(int dp) {
        this.verticalSpacing = dpToPx(this.context, dp);
    }

    public static int getHorizontalSpacing(FlowRadioGroup flowRadioGroup) {
        return flowRadioGroup.horizontalSpacing;
    }
}
