/*
 * Abstract data-binding class for the dialog_sort_transaction layout that holds four option
 * TextViews. Its static factories either bind a view that is already inflated or inflate the
 * layout themselves. The non-deprecated factories pass the default component to the deprecated
 * ones, and ViewDataBinding builds the binding whose result is cast to this type.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.torvenix.pellanix.accounttransaction.R;

/**
 * 交易排序弹窗
 */
public abstract class DialogSortTransactionBinding extends ViewDataBinding {
	@NonNull
	public final TextView firstOption;
	@NonNull
	public final TextView secondOption;
	@NonNull
	public final TextView thirdOption;
	@NonNull
	public final TextView fourthOption;

	/**
	 * The int goes straight to ViewDataBinding as its count of observed local fields. The four
	 * views arrive in option order and are stored as given.
	 */
	public DialogSortTransactionBinding(Object obj, View view, int i2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
		super(obj, view, i2);
		this.firstOption = textView;
		this.secondOption = textView2;
		this.thirdOption = textView3;
		this.fourthOption = textView4;
	}

	/**
	 * Works only on a view inflated from dialog_sort_transaction, because bindWithComponent fixes
	 * that layout id.
	 */
	public static DialogSortTransactionBinding bind(@NonNull View view) {
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogSortTransactionBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
		return (DialogSortTransactionBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_sort_transaction);
	}

	@NonNull
	public static DialogSortTransactionBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * z is the attach-to-parent flag for the inflater. When it is false, viewGroup only supplies
	 * layout params to the root.
	 */
	@NonNull
	public static DialogSortTransactionBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
		return inflateWithGroupAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogSortTransactionBinding inflateWithGroupAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
		return (DialogSortTransactionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_sort_transaction, viewGroup, z, obj);
	}

	/**
	 * Inflates with no parent and no attachment, so the root gets no layout params from a
	 * container.
	 */
	@Deprecated
	@NonNull
	public static DialogSortTransactionBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
		return (DialogSortTransactionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_sort_transaction, null, false, obj);
	}
}
