/*
 * Gives fragments a shared data-binding setup that subclasses configure through three abstract
 * hooks: a layout id, a binding variable id (getItemsPerRow) and a view model factory. The
 * lifecycle runs these steps in order: onAttach records and notifies a hosting
 * BaseBindingActivity, onCreate injects dependencies and builds the view model, onCreateView
 * inflates the binding, and onViewCreated attaches the model to it. Helpers give orientation-based
 * column counts and show alerts or toasts.
 */
package app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.dialog.ThemedAlertBuilder;

import com.ixnetro.memorize.R;

import dagger.android.support.AndroidSupportInjection;

import java.util.LinkedHashMap;
import java.util.Map;

abstract public class BindingFragment<T extends ViewDataBinding, V extends BaseViewModel<?>> extends Fragment {
    /**
     * Cleared in onDestroyView so cached views do not outlive the fragment's view hierarchy.
     */
    public Map<Integer, View> viewCache6 = new LinkedHashMap();
    private V viewModel7;
    /**
     * Set only when the attaching context is a BaseBindingActivity; otherwise it stays null, and
     * onDetach resets it to null.
     */
    private BaseBindingActivity<?, ?> listener;
    private T binding2;
    private View rootView;

    private void injectDependencies() {
        AndroidSupportInjection.inject(this);
    }

    public abstract int getLayoutId();

    public abstract int getItemsPerRow();

    public abstract V createViewModel();



    /**
     * Portrait gives 3 columns; any other orientation value, landscape included, gives 6.
     */
    public final int getGridSpan() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 6;
    }

    /**
     * Same rule with 2 and 4 columns.
     */
    public final int getListSpan() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 4;
    }

    public final void showAlertDialog(String s) {
        Context context = requireContext();
        ThemedAlertBuilder builder = new ThemedAlertBuilder(context);
        builder.setMessage(s);
        // The button's listener only dismisses the dialog; the clicked button index is ignored.
        builder.setPositiveButton(R.string.ok,(dialog, which) -> dismissDialog3(dialog, which));
        builder.show();
    }

    private static void dismissDialog3(DialogInterface dialog, final int which) {
        dialog.dismiss();
    }


    public final void showToast(String s) {
        Toast.makeText(requireActivity(), s, 1).show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is notified on every attach, which comes before this fragment's own onCreate
        // has built its view model.
        if (context instanceof BaseBindingActivity) {
            this.listener = (BaseBindingActivity) context;
            this.listener.onViewModelReady();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before the superclass call and before createViewModel, so the view model
        // can be built from injected fields.
        injectDependencies();
        super.onCreate(savedInstanceState);
        viewModel7 = createViewModel();
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        T binding1 = (T) DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        this.binding2 = binding1;
        this.rootView = binding1.getRoot();
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        T dataBinding = this.binding2;

        // Relies on onCreateView having stored binding2 and onCreate having created viewModel7; a missing binding2
        // fails with a null dereference.
        dataBinding.setVariable(getItemsPerRow(), this.viewModel7);
        dataBinding.executePendingBindings();
    }

    public void clearViewCache() {
        this.viewCache6.clear();
    }

    public final BaseBindingActivity<?, ?> getListener() {
        return this.listener;
    }
}
