/*
 * Collects the 21 named views of one page, plus its root, into public final fields so page code
 * can reach them directly; no layout variable or expression is bound. The public constructor runs
 * mapBindings over the root into a 22-slot array and passes it to the private constructor. That
 * constructor casts each slot into its field, takes slot 0 as rootLayout and attaches the binding
 * to the root. No dirty flags are kept, so a rebind request only leads to the empty
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.mediaplayer.dkplayer.BmVideoView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

/**
 * Binding of activity_game_adv_detail (GameAdvDetailActivity): the views the page fills; no
 * variables.
 */
public class GameAdvDetailBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.video_cover, 4);
        sViewsWithIds.put(R.id.icon_view, 5);
        sViewsWithIds.put(R.id.name_text, 6);
        sViewsWithIds.put(R.id.category_text, 7);
        sViewsWithIds.put(R.id.size_version_text, 8);
        sViewsWithIds.put(R.id.screenshots_section, 9);
        sViewsWithIds.put(R.id.screenshot_container, 10);
        sViewsWithIds.put(R.id.description_group, 11);
        sViewsWithIds.put(R.id.description_text, 12);
        sViewsWithIds.put(R.id.view_all_button, 13);
        sViewsWithIds.put(R.id.content_divider, 14);
        sViewsWithIds.put(R.id.age_text, 15);
        sViewsWithIds.put(R.id.icp_number_text, 16);
        sViewsWithIds.put(R.id.icp_entity_text, 17);
        sViewsWithIds.put(R.id.privacy_divider, 18);
        sViewsWithIds.put(R.id.privacy_text, 19);
        sViewsWithIds.put(R.id.permissions_text, 20);
        sViewsWithIds.put(R.id.download_button, 21);
    }

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final BmVideoView videoView;
    @NonNull
    public final ImageView videoCover;
    @NonNull
    public final BmRoundCardImageView iconView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView sizeVersionText;
    @NonNull
    public final LinearLayout screenshotsSection;
    @NonNull
    public final LinearLayout screenshotContainer;
    @NonNull
    public final LinearLayout descriptionGroup;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView viewAllButton;
    @NonNull
    public final View contentDivider;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView icpNumberText;
    @NonNull
    public final TextView icpEntityText;
    @NonNull
    public final View privacyDivider;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView permissionsText;
    @NonNull
    public final BmDetailProgressNewButton downloadButton;
    @NonNull
    public final LinearLayout rootLayout;

    public GameAdvDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 must stay one above the highest slot in sViewsWithIds, 21, because slot 0 holds the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * This constructor is private, so only the public one, which builds the array, calls it. A
     * slot whose view has another type fails its cast with ClassCastException.
     */
    private GameAdvDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.actionBar = (BamenActionBar) bindings[1];
        this.scrollView = (NestedScrollView) bindings[2];
        this.videoView = (BmVideoView) bindings[3];
        this.videoCover = (ImageView) bindings[4];
        this.iconView = (BmRoundCardImageView) bindings[5];
        this.nameText = (TextView) bindings[6];
        this.categoryText = (TextView) bindings[7];
        this.sizeVersionText = (TextView) bindings[8];
        this.screenshotsSection = (LinearLayout) bindings[9];
        this.screenshotContainer = (LinearLayout) bindings[10];
        this.descriptionGroup = (LinearLayout) bindings[11];
        this.descriptionText = (TextView) bindings[12];
        this.viewAllButton = (TextView) bindings[13];
        this.contentDivider = (View) bindings[14];
        this.ageText = (TextView) bindings[15];
        this.icpNumberText = (TextView) bindings[16];
        this.icpEntityText = (TextView) bindings[17];
        this.privacyDivider = (View) bindings[18];
        this.privacyText = (TextView) bindings[19];
        this.permissionsText = (TextView) bindings[20];
        this.downloadButton = (BmDetailProgressNewButton) bindings[21];
        // Slot 0 is the layout's root, which mapBindings places there without an entry in
        // sViewsWithIds. Its plain tag is cleared, and setRootTag then links the root view back to
        // this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; since executeBindings is empty, the scheduled pass changes no
        // view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because no state is tracked, even right after invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised, so every id, including any BR id, returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
