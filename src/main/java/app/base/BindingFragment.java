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

import di.Injector;

import java.util.LinkedHashMap;
import java.util.Map;

abstract public class BindingFragment<T extends ViewDataBinding, V extends BaseViewModel<?>> extends Fragment {
    public Map<Integer, View> viewCache6 = new LinkedHashMap();
    private V viewModel7;
    private BaseBindingActivity<?, ?> listener;
    private T binding2;
    private View rootView;

    private void injectDependencies() {
        Injector.inject(this);
    }

    public abstract int getLayoutId3();

    public abstract int getItemsPerRow();

    public abstract V createViewModel2();



    /**
     * Portrait gets 3 columns; any other orientation, including an undefined one, gets 6.
     */
    public final int getGridSpan() {
        return q0().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 6;
    }

    /**
     * Same orientation rule as getGridSpan, with 2 columns in portrait and 4 otherwise.
     */
    public final int getListSpan() {
        return q0().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 4;
    }

    public final void showAlertDialog(String s) {
        Context context = X1();
        ThemedAlertBuilder builder = new ThemedAlertBuilder(context);
        builder.j(s);
        builder.q(R.string.ok,(dialog, which) -> dismissDialog3(dialog, which));
        builder.x();
    }

    private static void dismissDialog3(DialogInterface dialog, final int which) {
        dialog.dismiss();
    }


    public final void showToast(String s) {
        // 1 is Toast.LENGTH_LONG.
        Toast.makeText(W1(), s, 1).show();
    }


    @Override
    public void T0(Context context) {
        super.T0(context);
        // listener is set only when the host is a BaseBindingActivity; otherwise it stays null and
        // getListener returns null.
        if (context instanceof BaseBindingActivity) {
            this.listener = (BaseBindingActivity) context;
            this.listener.onViewModelReady();
        }
    }


    @Override
    public void X0(Bundle savedInstanceState) {
        // Injection runs before the superclass call and before createViewModel2, so the view model
        // can be built from injected fields.
        injectDependencies();
        super.X0(savedInstanceState);
        viewModel7 = createViewModel2();
        h2(false);
    }

    @Override
    public View b1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the returned root is what gets attached.
        T binding1 = (T) DataBindingUtil.inflate(inflater, getLayoutId3(), container, false);
        this.binding2 = binding1;
        this.rootView = binding1.q();
        return this.rootView;
    }

    @Override
    public void e1() {
        super.e1();
        clearViewCache();
    }

    @Override
    public void f1() {
        this.listener = null;
        super.f1();
    }

    @Override
    public void w1(View view, Bundle savedInstanceState) {
        super.w1(view, savedInstanceState);

        T dataBinding = this.binding2;

        // Relies on b1 having stored binding2 and X0 having created viewModel7; a missing binding2
        // fails with a null dereference.
        dataBinding.D(getItemsPerRow(), this.viewModel7);
        dataBinding.l();
    }

    public void clearViewCache() {
        this.viewCache6.clear();
    }

    public final BaseBindingActivity<?, ?> getListener() {
        return this.listener;
    }
}
