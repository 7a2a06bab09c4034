/*
 * Binds a game-character form. Four edit texts are filled from one GameCharacterInformationBean,
 * while the remaining labels, rows, icons, divider and submit button are only held as references.
 * mapBindings fills 22 slots: slot 0 is the root, slots 1 to 4 are the edit texts that receive
 * bound values, and slots 5 to 21 come from sViewsWithIds. setCharacterInfo stores the bean, sets
 * bit 0x1 and requests a rebind. executeBindings copies four getters into the edit texts when bit
 * 0x1 or the full-refresh bit 0x2 is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.BR;

public class RoleInfoBinding extends RoleInfoBaseBinding  {

    public RoleInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 covers slot 0 through the highest index, 21 for bt_submit; a smaller count
        // would make the bindings[21] cast read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public RoleInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[12]
            );
        // Clears the tags on the four views that receive values, the same four that
        // executeBindings writes.
        this.etName.setTag(null);
        this.etIdCard.setTag(null);
        this.etPhone.setTag(null);
        this.etEmail.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes the 0x3 mask, so the pass scheduled from the constructor applies
                // whatever bean is set at that time, even a null one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false without storing anything, and a value of another
        // type for this id fails the cast with a ClassCastException.
        if (BR.characterInfo == variableId) {
            setCharacterInfo((com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCharacterInfo(@Nullable com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean CharacterInfo) {
        this.characterInfo = CharacterInfo;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full-refresh bit set, so a setter call made before the
            // first pass does not lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.characterInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String characterInfoRoleName = null;
        java.lang.String characterInfoRoleId = null;
        java.lang.String characterInfoContactInformation = null;
        // The field is read once into a local, so all four getters come from the same bean even if
        // setCharacterInfo runs again during this pass.
        com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean characterInfo = this.characterInfo;
        java.lang.String characterInfoServiceName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every string stays null, so all four edit texts are cleared
                // instead of keeping their old values.
                if (characterInfo != null) {
                    // read characterInfo.roleName
                    characterInfoRoleName = characterInfo.getRoleName();
                    // read characterInfo.roleId
                    characterInfoRoleId = characterInfo.getRoleId();
                    // read characterInfo.contactInformation
                    characterInfoContactInformation = characterInfo.getContactInformation();
                    // read characterInfo.serviceName
                    characterInfoServiceName = characterInfo.getServiceName();
                }
        }
        // Example: after setCharacterInfo the flags are 0x1, and 0x1 & 0x3 is nonzero. etName then
        // receives getContactInformation, etIdCard getRoleId, etPhone getRoleName and etEmail
        // getServiceName, in that pairing.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.etName, characterInfoContactInformation);
            TextViewBindingAdapter.setText(this.etIdCard, characterInfoRoleId);
            TextViewBindingAdapter.setText(this.etPhone, characterInfoRoleName);
            TextViewBindingAdapter.setText(this.etEmail, characterInfoServiceName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): characterInfo
        flag 1 (0x2L): null
    flag mapping end*/
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_fill_blank, 5);
        sViewsWithIds.put(R.id.tv_fill_blank_title, 6);
        sViewsWithIds.put(R.id.tv_fill_blank, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.rl_role_name, 9);
        sViewsWithIds.put(R.id.tv_role_name_title, 10);
        sViewsWithIds.put(R.id.tv_role_name_remark, 11);
        sViewsWithIds.put(R.id.view_divider_line_role_id, 12);
        sViewsWithIds.put(R.id.rl_role_id, 13);
        sViewsWithIds.put(R.id.tv_role_id_title, 14);
        sViewsWithIds.put(R.id.iv_role_name_question_mark, 15);
        sViewsWithIds.put(R.id.rl_role_service_name, 16);
        sViewsWithIds.put(R.id.tv_role_service_name_title, 17);
        sViewsWithIds.put(R.id.tv_role_service_name_remark, 18);
        sViewsWithIds.put(R.id.rl_role_contact, 19);
        sViewsWithIds.put(R.id.tv_role_contact_title, 20);
        sViewsWithIds.put(R.id.bt_submit, 21);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

}
