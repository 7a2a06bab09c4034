package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RadioGroup that wraps its buttons into rows, filling each row before starting the next.
 */
public class FlowRadioGroup extends RadioGroup {
    public OnTextSelectListener listener;
    /**
     * Default spacings are raw pixels; the setters treat their argument as dp.
     */
    public int horizontalSpacing = 10;
    public int verticalSpacing = 10;
    public Context context;
    public List<Row> rows;

    public interface OnTextSelectListener {
        void onSelected(String str);
    }

    public int dpToPx(Context context, float f) {
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 28.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public FlowRadioGroup(Context context) {
        this(context, null);
    }

    public FlowRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.rows = new ArrayList<>();
    }

    public class Row {
        public int width;
        public int height;
        public List<View> views = new ArrayList<>();

        /**
         * Children must be RadioButtons; a view already in this row is ignored.
         */
        public void addView(View view) {
            if (this.views.contains(view)) {
                return;
            }
            ((RadioButton) view).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view2) {
                    if (FlowRadioGroup.getListener(FlowRadioGroup.this) != null) {
                        FlowRadioGroup.this.listener.onSelected(((RadioButton) view2).getText().toString().trim());
                    }
                }
            });
            if (this.views.size() == 0) {
                this.width = view.getMeasuredWidth();
            } else {
                // The first view adds no spacing; each later one adds its width plus one
                // horizontal gap.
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
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        for (int i5 = 0; i5 < this.rows.size(); i5++) {
            Row row = this.rows.get(i5);
            // Each row starts below the previous row's tallest view plus the vertical gap.
            if (i5 > 0) {
                paddingTop += this.rows.get(i5 - 1).getHeight() + this.verticalSpacing;
            }
            List<View> views = row.getViews();
            for (int i6 = 0; i6 < views.size(); i6++) {
                View view = views.get(i6);
                if (i6 == 0) {
                    view.layout(paddingLeft, paddingTop, paddingLeft + view.getMeasuredWidth(), paddingTop + view.getMeasuredHeight());
                } else {
                    View view2 = views.get(i6 - 1);
                    int right = view2.getRight() + this.horizontalSpacing;
                    // Later views take the first view's top and bottom, so in a row they all share
                    // its height.
                    view.layout(right, view2.getTop(), right + view.getMeasuredWidth(), view2.getBottom());
                }
            }
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        this.rows.clear();
        // Available width comes from the spec size, whatever the spec mode.
        int mode = View.MeasureSpec.getSize(i);
        int iPaddingLeft = (mode - getPaddingLeft()) - getPaddingRight();
        Row row = null;
        for (int i3 = 0; i3 < getChildCount(); i3++) {
            View childAt = getChildAt(i3);
            // Children are measured unconstrained, so a button wider than the row still gets its
            // own row rather than being shrunk.
            childAt.measure(0, 0);
            if (row == null) {
                row = new Row();
            }
            if (row.getViews().size() == 0) {
                row.addView(childAt);
            } else if (row.getWidth() + this.horizontalSpacing + childAt.getMeasuredWidth() > iPaddingLeft) {
                this.rows.add(row);
                row = new Row();
                row.addView(childAt);
            } else {
                row.addView(childAt);
            }
            // The last child's row is added here, since a row otherwise is added only when
            // overflow closes it.
            if (i3 == getChildCount() - 1) {
                this.rows.add(row);
            }
        }
        int iPaddingBottom = getPaddingTop() + getPaddingBottom();
        for (int i4 = 0; i4 < this.rows.size(); i4++) {
            iPaddingBottom += this.rows.get(i4).getHeight();
        }
        // Height sums row heights plus gaps between rows; with no children this is fixed below.
        setMeasuredDimension(mode, iPaddingBottom + ((this.rows.size() - 1) * this.verticalSpacing));
        if (getChildCount() == 0) {
            // An empty group measures 0x0, overriding the negative gap term from rows.size() - 1.
            setMeasuredDimension(0, 0);
        }
    }

    public static OnTextSelectListener getListener(FlowRadioGroup flowRadioGroup) {
        return flowRadioGroup.listener;
    }

    public void setListener(OnTextSelectListener onTextSelectListener) {
        this.listener = onTextSelectListener;
    }

    public void setHorizontalSpacing(int i) {
        // Stored in pixels after conversion; takes effect on the next measure.
        this.horizontalSpacing = dpToPx(this.context, i);
    }

    public void setVerticalSpacing(int i) {
        this.verticalSpacing = dpToPx(this.context, i);
    }

    public static int getHorizontalSpacing(FlowRadioGroup flowRadioGroup) {
        return flowRadioGroup.horizontalSpacing;
    }
}
