/*
 * Copies the eight views of BmVowActivity's layout into the activity's fields, finding each one by
 * id and checking its type. No click handlers are bound here, so unbind only guards against a
 * second call and nulls those fields.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;

public class BmVowActivity_ViewBinding implements Unbinder {
  public BmVowActivity target;

  @UiThread
  public BmVowActivity_ViewBinding(BmVowActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BmVowActivity_ViewBinding(BmVowActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.id_activity_actionBar, "field 'actionBar'", BamenActionBar.class);
    target.etGameName = Utils.findRequiredViewAsType(source, R.id.et_game_name, "field 'etGameName'", EditText.class);
    target.etDescriptionContent = Utils.findRequiredViewAsType(source, R.id.et_description_content, "field 'etDescriptionContent'", EditText.class);
    target.etVowPhone = Utils.findRequiredViewAsType(source, R.id.et_vow_phone, "field 'etVowPhone'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.id_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.stickyNotes = Utils.findRequiredViewAsType(source, R.id.linear_sticky_notes, "field 'stickyNotes'", LinearLayout.class);
    target.linearVowNotice = Utils.findRequiredViewAsType(source, R.id.linear_vow_notice, "field 'linearVowNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BmVowActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the guard above catches any later call.
    this.target = null;

    target.actionBar = null;
    target.etGameName = null;
    target.etDescriptionContent = null;
    target.etVowPhone = null;
    target.radioGroup = null;
    target.btnSubmit = null;
    target.stickyNotes = null;
    target.linearVowNotice = null;
  }
}
