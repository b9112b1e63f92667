/*
 * Inflates, through DataBindingUtil, every layout in R.layout whose name starts with one of the
 * listed prefixes and which the generated binder mapper knows, once for each of four resource
 * configurations. A failure to inflate, a null binding, or a null bound view field is collected
 * rather than thrown, so one run reports every problem at once. Bound views are checked only in
 * the base configuration. The total count of inflated layouts is also pinned, so adding or
 * removing a bound layout changes the expected number.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.ixnetro.memorize.DataBinderMapperImpl;
import com.ixnetro.memorize.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every layout the app's binding mapper knows, in each screen configuration it has
 * variants for, through DataBindingUtil, and checks that each binding of the base layouts finds every
 * view it binds.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    private static final String[] GROUPS = {"activity_", "content_", "dialog_", "fragment_", "layout_", "list_item_"};

    @Test
    public void everyScreenLayoutInflatesWithAllItsBoundViews() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int layouts = 0;
        // The empty entry is the base configuration; it is applied as "port" and is the only pass
        // that checks bound views.
        for (String qualifiers : new String[] {"", "land", "sw600dp", "sw720dp"}) {
            RuntimeEnvironment.setQualifiers(qualifiers.isEmpty() ? "port" : qualifiers);
            // A themed context is needed because the layouts may resolve attributes from AppTheme;
            // the plain application context might not carry that theme.
            LayoutInflater inflater = LayoutInflater.from(
                    new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
            for (String group : GROUPS) {
                int inGroup = 0;
                for (Field layout : R.layout.class.getFields()) {
                    // The mapper returns 0 for a tag it does not know, so layouts without data
                    // binding are skipped; "_0" is the tag suffix the mapper is looked up with
                    // here.
                    if (!layout.getName().startsWith(group)
                            || mapper.getLayoutId("layout/" + layout.getName() + "_0") == 0) {
                        continue;
                    }
                    inGroup++;
                    String where = qualifiers + " " + layout.getName();
                    try {
                        // No parent and no attach, so only the layout itself is inflated and
                        // nothing else affects the result.
                        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
                        if (binding == null) {
                            failures.add(where + ": no binding");
                        } else if (qualifiers.isEmpty()) {
                            // Wide-screen variants pass null for views they leave out (callers check).
                            missingViews(binding, where, failures);
                        }
                    } catch (Throwable e) {
                        // Inflation errors are often wrapped several times; the innermost cause is
                        // recorded because it names the view or attribute that failed.
                        Throwable cause = e;
                        while (cause.getCause() != null) cause = cause.getCause();
                        failures.add(where + ": " + cause);
                    }
                }
                assertTrue("no " + group + " layouts", inGroup > 0);
                layouts += inGroup;
            }
        }
        // Four configurations times 116 bound layouts per configuration, summed over all prefix
        // groups.
        assertEquals(4 * 116, layouts);
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static void missingViews(ViewDataBinding binding, String where, List<String> failures) throws Exception {
        // Climbs from the generated implementation class up to, but not including,
        // ViewDataBinding, because the view fields are declared in the intermediate binding class
        // rather than in the implementation.
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Nested bindings from include tags count as bound views too, so a missing
                // included layout is reported as well.
                boolean bound = View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType());
                // Static fields, such as the generated id tables, belong to no instance and are
                // skipped.
                if (bound && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    if (field.get(binding) == null) {
                        failures.add(where + ": " + binding.getClass().getSimpleName() + "." + field.getName() + " not found");
                    }
                }
            }
        }
    }
}
