/*
 * A dialog that shows a fixed HTML tip, a don't-show-again checkbox and a bottom bar with one
 * labelled button; callers read the checkbox and attach their own click handling through the two
 * getters.
 */
package app.download;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.view.DialogBottomView;
import com.torvenix.downloadframework.R;

import app.dialog4.BaseDialog;

public class InstallTipsDialog extends BaseDialog{
	public DialogBottomView bottomView;
	public TextView tipsText;
	public CheckBox noMoreCheckBox;
	/**
	 * Parsed by Html.fromHtml in initViews, so the br tag breaks the line and the font tag colours
	 * one phrase.
	 */
	public String tipsHtml = "亲爱的小主，安装到本地后记得回到八门点击启动，不来的话会错过不少<br>" +
			"<font color='#F67B29'>八门豆</font>的奖励哦";

	/**
	 * Views are looked up on the inflated view that is passed to initViews, so every field is set
	 * when the constructor returns.
	 */
	public InstallTipsDialog(Context context) {
		super(context);
		View view = View.inflate(context, R.layout.dialog_install_app_tips, null);
		setContentView(view);
		initViews(view);
	}

	private void initViews(View view){
		tipsText = (TextView)view.findViewById(R.id.id_tv_dialog_installAppTips_showTips);
		bottomView = (DialogBottomView)view.findViewById(R.id.id_dbv_dialog_installAppTips_bottomView);
		noMoreCheckBox = (CheckBox)view.findViewById(R.id.cb_dialog_installAppTips_noMore);
		tipsText.setText(Html.fromHtml(tipsHtml));
		// Button visibility is set before the right button is labelled; that right button is the
		// one getConfirmButton returns.
		bottomView.updateButtonVisibility(1);
		bottomView.getRightBtn().setText(R.string.is_know);
	}

	// The views are set up in the constructor once the content is in place, so the base
	// dialog's hooks have nothing left to do.
	@Override
	public void initView() {
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initData() {
	}

	public CheckBox getNoMoreCheckBox(){
		return noMoreCheckBox;
	}

	public TextView getConfirmButton(){
		return bottomView.getRightBtn();
	}

}
